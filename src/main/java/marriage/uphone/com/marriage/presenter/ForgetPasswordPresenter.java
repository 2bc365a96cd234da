/*
 * Backs a password-reset screen with two models. The reset itself goes to the forget-password
 * model, and sending a verification code reuses the login-account model's sendSms. Each method
 * forwards its request, the caller's code and this presenter, and unSubscribe releases both models
 * together.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.model.ForgetPasswordModel;
import marriage.uphone.com.marriage.model.LoginAccountModel;
import marriage.uphone.com.marriage.model.inf.IForgetPasswordModel;
import marriage.uphone.com.marriage.model.inf.ILoginAccountModel;
import marriage.uphone.com.marriage.request.ForgetPasswordRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.view.inf.IForgetPwdView;

/**
 * 忘记密码
 */
public class ForgetPasswordPresenter extends BasePresenterImpl<IForgetPwdView, BaseBean> {

    private IForgetPasswordModel forgetPasswordModel = new ForgetPasswordModel();
    /**
     * The same model type LoginAccountPresenter uses, but this presenter calls only its sendSms
     * method.
     */
    private ILoginAccountModel loginAccountModel = new LoginAccountModel();

    public ForgetPasswordPresenter(IForgetPwdView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        forgetPasswordModel.unSubscribe();
        loginAccountModel.unSubscribe();
    }

    /***
     * 根据手机号重置密码
     * @param forgetPasswordRequest
     */
    public void forgetPassword(ForgetPasswordRequest forgetPasswordRequest, int code) {
        // The request and code are forwarded as given, and nothing is validated here.
        forgetPasswordModel.forgetPassword(forgetPasswordRequest, code, this);
    }

    /**
     * 发送验证码
     */
    public void sendSms(SmsRequest smsRequest, int code) {
        // Goes to the login-account model, not the forget-password model, which is why unSubscribe
        // must release both.
        loginAccountModel.sendSms(smsRequest, code, this);
    }
}
