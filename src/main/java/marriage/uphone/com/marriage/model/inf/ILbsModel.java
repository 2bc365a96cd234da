/*
 * Contract for uploading an address from an LbsRequest, with the presenter as the only reply path.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.LbsRequest;

public interface ILbsModel extends IBaseModel {
    void uploadAddress(LbsRequest request, int requestCode, IBasePresenter iBasePresenter);
}
