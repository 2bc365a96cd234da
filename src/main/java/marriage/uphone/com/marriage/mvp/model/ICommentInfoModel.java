/*
 * Declares two calls on a comment: commentInfo needs only commentId, while subComment also needs
 * userId, token and content.
 */
package marriage.uphone.com.marriage.mvp.model;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

public interface ICommentInfoModel extends IModel {
    void commentInfo(String commentId,IPresenter.ICallback callback);

    void subComment(String userId, String token, String commentId,String content, IPresenter.ICallback callback);
}
