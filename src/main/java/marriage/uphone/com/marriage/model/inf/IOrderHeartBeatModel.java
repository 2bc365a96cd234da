/*
 * Contract for sending an order heartbeat from an OrderHeartBeatRequest; because it is void,
 * replies can reach only the presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.OrderHeartBeatRequest;

public interface IOrderHeartBeatModel extends IBaseModel {
    void sendOrderHeartbeat(OrderHeartBeatRequest request, int requestCode, IBasePresenter iBasePresenter);
}
