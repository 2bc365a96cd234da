/*
 * Presenter contract with one call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IBursePresenter extends IPresenter{

    /**
     * 添加钱包
     */
    void burse(String user_id, String token);
}
