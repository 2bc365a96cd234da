/*
 * Presenter contract with a single query keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface ICheckBursePresenter extends IPresenter{

    /**
     * 查看流水
     */
    void  checkBurse(String user_id, String token);
}
