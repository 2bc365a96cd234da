/*
 * Declares one void call, doLogin, that takes a ShortcutLoginRequest, a request code and a
 * presenter, and yields no return value.
 */
package marriage.uphone.com.marriage.model.inf;

import marriage.uphone.com.marriage.base.IBaseModel;
import marriage.uphone.com.marriage.base.IBasePresenter;
import marriage.uphone.com.marriage.request.ShortcutLoginRequest;

/**
 * 闪验登录
 */

public interface IShortcutLoginModel extends IBaseModel {
    public void doLogin(ShortcutLoginRequest mRequest, int requestCode, IBasePresenter
        mIBasePresenter);
}
