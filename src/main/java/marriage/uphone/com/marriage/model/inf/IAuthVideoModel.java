/*
 * Contract for submitting an AuthVideoRequest; the void return leaves the passed presenter as the
 * only route back for an outcome.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.AuthVideoRequest;

public interface IAuthVideoModel extends IBaseModel {
    void authVideo(AuthVideoRequest request,int requestCode, IBasePresenter iBasePresenter);

}
