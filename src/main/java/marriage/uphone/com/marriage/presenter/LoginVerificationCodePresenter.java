/*
 * Backs code-based login with a single login model that handles the login and both ways of asking
 * for an SMS code. Each method forwards its request, the caller's code and this presenter, and
 * unSubscribe releases the model.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.view.inf.ILoginVerificationCodeView;

/**
 * 验证码登录
 */
public class LoginVerificationCodePresenter extends BasePresenterImpl<ILoginVerificationCodeView, LoginBean> {

    private ILoginModel loginModel = new LoginModel();

    public LoginVerificationCodePresenter(ILoginVerificationCodeView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        loginModel.unSubscribe();
    }

    /***
     * 登陆中心
     */
    public void doLogin(LoginRequest loginRequest, int code) {
        loginModel.doLogin(loginRequest,code, this);
    }

    /***
     * 发送验证码
     */
    public void sendSms(SmsRequest smsRequest,int code){
        // The presenter's sendSms maps to the model's getSmsCode, not to a method named sendSms.
        loginModel.getSmsCode(smsRequest,code,this);
    }

    /**
     * 强制获取验证码
     * @param smsRequest
     * @param code
     */
    public void getSmsCodeCfcompel(SmsRequest smsRequest,int code){
        // Takes the same SmsRequest type as sendSms but calls a different model method.
        loginModel.getSmsCodeCfcompel(smsRequest,code,this);
    }
}
