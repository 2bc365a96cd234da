/*
 * Presenter contract for password login, code login, a mobile and code check, and getTimSig keyed
 * by user id and citoken.
 */
package marriage.uphone.com.marriage.mvp.presenter;

public interface ILogInPresenter extends IPresenter{
    void logIn(String mobile, String city, String password);

    void codeLogin(String mobile, String code);

    void forgetPassword(String mobile, String code);

    void getTimSig(String user_id, String citoken);
}
