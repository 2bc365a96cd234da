/*
 * Presenter contract that lists by dating_id and posts content to the same dating_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface ICommentListPresenter extends IPresenter{

    void commentList(String user_id,String token,String dating_id);

    void reply(String user_id,String token,String dating_id,String content);
}
