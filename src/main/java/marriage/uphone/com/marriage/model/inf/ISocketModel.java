/*
 * Declares one void call, validOrder, taking a SocketRequest, a request code and a presenter.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.SocketRequest;

public interface ISocketModel extends IBaseModel {

    public void validOrder(SocketRequest socketRequest, int requestCode, IBasePresenter mIBasePresenter);
}
