/*
 * Presenter contract with one call per dating_id, keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IDatePraisePresenter extends IPresenter{
    /**
     * 点赞和取消点赞
     */
     void good(String user_id,String token,String dating_id);
}
