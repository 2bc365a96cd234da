/*
 * Contract for creating an IM order from a CreateImOrderRequest, kept apart from
 * ICreateOrderModel's order creation.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.CreateImOrderRequest;

public interface ICreateImOrderModel  extends IBaseModel {
    void createImOrder(CreateImOrderRequest request, int requestCode, IBasePresenter iBasePresenter);
}
