/*
 * Declares three void calls keyed by a say-hello id; only nearbyReply also needs userId, token and
 * content. Results come through the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface INearbySayHelloInfoModel extends IModel{
    void sayHelloInfo(String sayHello, IPresenter.ICallback callback);

    void nearbyReply(String userId, String token, String sayHelloId, String content, IPresenter.ICallback callback);

    void nearbyReplyView(String sayHelloId, IPresenter.ICallback callback);
}
