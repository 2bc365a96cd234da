/*
 * Contract for clearing a video via ClearingVideoRequst; IEvaluateModel declares a method with the
 * same signature.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ClearingVideoRequst;

public interface IClearingVideoModel extends IBaseModel {
    void clearingVideo(ClearingVideoRequst request, int requestCode, IBasePresenter iBasePresenter);

}
