/*
 * Declares sayHello, which also sends coordinates as strings, and sayHelloView, which needs only
 * targetId; both answer via the callback.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface INearbySayHelloModel extends IModel{
    void sayHello(String userId, String token, String targetId, String content,String latitude,String longitude, IPresenter.ICallback callback);

    void sayHelloView(String targetId, IPresenter.ICallback callback);
}
