/*
 * Forwards a password login from its view to one login model, with the caller's code and this
 * presenter, and releases the model in unSubscribe.
 */
package marriage.uphone.com.marriage.presenter;

import marriage.uphone.com.marriage.base.BasePresenterImpl;
import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.model.LoginModel;
import marriage.uphone.com.marriage.model.inf.ILoginModel;
import marriage.uphone.com.marriage.request.LoginRequest;
import marriage.uphone.com.marriage.view.inf.ILoginPasswordView;

/**
 * 密码登录
 */
public class LoginPasswordPresenter extends BasePresenterImpl<ILoginPasswordView, LoginBean> {

    /**
     * Each presenter instance creates its own LoginModel here.
     */
    private ILoginModel loginModel = new LoginModel();

    public LoginPasswordPresenter(ILoginPasswordView baseView) {
        super(baseView);
    }

    @Override
    public void unSubscribe() {
        loginModel.unSubscribe();
    }

    /***
     * 登录
     * @param loginRequest
     * @param code
     */
    public void doLogin(LoginRequest loginRequest, int code) {
        // The request and code go through unchanged.
        loginModel.doLogin(loginRequest,code,this);
    }
}
