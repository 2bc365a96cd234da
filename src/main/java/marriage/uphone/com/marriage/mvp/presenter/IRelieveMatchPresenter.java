/*
 * Presenter contract with one paged call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IRelieveMatchPresenter extends IPresenter{

    /**
     * 解除匹配
     */
    void relieveMatch(String user_id,String token,String page);
}
