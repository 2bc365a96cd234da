/*
 * Presenter contract with one call keyed by user id and token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface IMySecurityPresenter extends IPresenter{
    void mySecurity(String user_id,String token);
}
