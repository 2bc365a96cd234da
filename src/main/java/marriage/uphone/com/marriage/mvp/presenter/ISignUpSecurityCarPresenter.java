/*
 * Presenter contract with one call keyed by user id, token and dating_id.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface ISignUpSecurityCarPresenter extends IPresenter{

    void mySecurity(String user_id, String token, String dating_id);


}
