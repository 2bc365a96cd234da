/*
 * Contract for the isInblack query, whose void return leaves the presenter as its only route back.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.IsInblackRequest;

public interface IIsInblackModel extends IBaseModel {
    void isInblack(IsInblackRequest request, int requestCode, IBasePresenter iBasePresenter);
}
