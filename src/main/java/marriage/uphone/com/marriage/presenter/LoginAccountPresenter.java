/*
 * Gathers the login screen's calls across three models. Quick login goes to the shortcut-login
 * model, and login goes to the login model. Sending an SMS code and the WeChat and QQ lookups go
 * to the login-account model. Every method hands its request, the caller's code and this presenter
 * to the chosen model, and unSubscribe releases all three.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.model.LoginAccountModel;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.ShortcutLoginModel;
import marriage.uphone.com.marriage.model.inf.ILoginAccountModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.model.inf.IShortcutLoginModel;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.request.QQUserInfoRequest;
import marriage.uphone.com.marriage.request.ShortcutLoginRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.WeChatAuthRequest;
import marriage.uphone.com.marriage.request.WeChatUserInfoRequest;
import marriage.uphone.com.marriage.view.inf.ILoginAccountView;

/**
 * 登录注册界面
 */
public class LoginAccountPresenter extends BasePresenterImpl<ILoginAccountView, SmsBean> {
    /**
     * Handles sendSms, wechatAuth, wechatUserInfo and qqUserInfo.
     */
    private ILoginAccountModel loginAccountModel = new LoginAccountModel();
    /**
     * Handles login only.
     */
    private ILoginModel loginModel = new LoginModel();
    /**
     * Handles shortcutLogin only.
     */
    private IShortcutLoginModel shortcutLoginModel = new ShortcutLoginModel();

    public LoginAccountPresenter(ILoginAccountView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        // All three models must be listed, since the public methods are spread across different
        // models.
        loginAccountModel.unSubscribe();
        loginModel.unSubscribe();
        shortcutLoginModel.unSubscribe();
    }

    /**
     * 快速登录，注册账号
     */
    public void shortcutLogin(ShortcutLoginRequest shortcutLoginRequest, int code) {
        // Calls the model's doLogin, so shortcut login and normal login both use a method named
        // doLogin, each on a different model.
        shortcutLoginModel.doLogin(shortcutLoginRequest, code, this);
    }

    /**
     * 发送验证码
     */
    public void sendSms(SmsRequest smsRequest, int code) {
        loginAccountModel.sendSms(smsRequest, code, this);
    }

    /**
     * 获取微信openId
     */
    public void wechatAuth(WeChatAuthRequest weChatAuthRequest, int code) {
        // wechatAuth and wechatUserInfo are separate calls that this presenter does not chain, so
        // the view decides whether and in what order to make them.
        loginAccountModel.wechatAuth(weChatAuthRequest, code, this);
    }

    /**
     * 获取微信用户信息
     */
    public void wechatUserInfo(WeChatUserInfoRequest weChatUserInfoRequest, int code) {
        loginAccountModel.wechatUserInfo(weChatUserInfoRequest, code, this);
    }

    /**
     * 获取qq用户信息
     */
    public void qqUserInfo(QQUserInfoRequest qqUserInfoRequest, int code) {
        loginAccountModel.qqUserInfo(qqUserInfoRequest, code, this);
    }

    /**
     * 登录
     */
    public void login(LoginRequest loginRequest, int code) {
        // The presenter method is named login, while the model method it calls is doLogin.
        loginModel.doLogin(loginRequest, code, this);
    }

}
