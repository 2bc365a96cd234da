/*
 * Presenter contract with one call taking a user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IAccountDelPresenter extends IPresenter{

    /**
     * 注销账号
     */
    void accountDel(String user_id,String token);
}
