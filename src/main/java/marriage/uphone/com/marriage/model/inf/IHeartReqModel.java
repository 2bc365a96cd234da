/*
 * Contract for sending a HeartRequest; the void return leaves the presenter as the caller's only
 * reply path.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.HeartRequest;

public interface IHeartReqModel extends IBaseModel {
    void setHeartRequest(HeartRequest request,int requestCode, IBasePresenter iBasePresenter);
}
