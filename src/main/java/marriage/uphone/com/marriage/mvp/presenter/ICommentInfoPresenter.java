/*
 * Presenter contract posting content against an id, and loading by user id alone.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface ICommentInfoPresenter extends IPresenter{

    /**
     * 提交子评论
     */
    void subComment(String user_id,String token,String id,String content);

    /**
     * 子评论
     */
    void commentInfo(String user_id);
}
