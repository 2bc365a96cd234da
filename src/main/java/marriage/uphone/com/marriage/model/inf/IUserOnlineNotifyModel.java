/*
 * Declares one void call, userOnlineNotify, that takes a UserOnlineNotifyRequest, a request code
 * and the active presenter, and returns nothing.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.UserOnlineNotifyRequest;

/**
 * 个人Model上线通知
 */

public interface IUserOnlineNotifyModel extends IBaseModel {
    public void userOnlineNotify(UserOnlineNotifyRequest mUserOnlineNotifyRequest, int requestCode, IBasePresenter activePresenter);


}
