/*
 * Declares sayHelloList, which takes userId and token and delivers its result through the
 * callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

/**
 * 附近招呼列表
 */
public interface INearbySayHelloListModel extends IModel{
    void sayHelloList(String userId, String token, IPresenter.ICallback callback);
}
