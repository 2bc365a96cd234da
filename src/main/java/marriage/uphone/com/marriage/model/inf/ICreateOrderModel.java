/*
 * Contract for creating an order from a CreateOrderRequest, with results reachable only through
 * the presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.CreateOrderRequest;

public interface ICreateOrderModel extends IBaseModel {
    void createOrder(CreateOrderRequest request,int requestCode, IBasePresenter iBasePresenter);
}
