/*
 * Presenter contract taking a mobile number and a code, with no token.
 */
package marriage.uphone.com.marriage.mvp.presenter;

/**
 * 忘记密码
 */
public interface IForgetPassword extends IPresenter{

    void forgetPassword(String mobile, String code);
}
