/*
 * Declares two calls keyed by datingId that both also take userId and token. Results arrive
 * through the callback, not as return values.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ICommentListModel extends IModel{
    void commentList(String userId, String token, String datingId,IPresenter.ICallback callback);

    void reply(String userId, String token, String datingId,String content, IPresenter.ICallback callback);
}
