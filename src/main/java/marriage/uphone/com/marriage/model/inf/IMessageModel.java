/*
 * Contract for the getUserInfoOfYX query on a MessageRequest, with the presenter as the only
 * return path.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.MessageRequest;

public interface IMessageModel extends IBaseModel {
    void getUserInfoOfYX(MessageRequest request, int requestCode, IBasePresenter iBasePresenter);
}
