/*
 * Declares myMessage and messageInfo. messageInfo takes token before userId, while myMessage takes
 * userId first.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface IMessageModel extends IModel {
    void myMessage(String userId, String token,String isLoca, IPresenter.ICallback callback);
    void messageInfo(String token, String userId, String datingId, IPresenter.ICallback callback);
}
