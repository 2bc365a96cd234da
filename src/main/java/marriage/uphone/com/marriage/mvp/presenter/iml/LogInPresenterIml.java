/*
 * Drives four account flows through one LoginModelIml built from the given HttpClient: password
 * login, password reset, code login and fetching a TIM signature. Each public constructor chains
 * to the private one and then fills one of the four view fields, leaving the other three null.
 * Every method hands the model a callback whose correct, error and againError results are posted
 * to the UI thread with runOnUiThread. Each result is delivered to the view that matches the
 * method, so a caller should use only the method whose view it supplied.
 */
package marriage.uphone.com.marriage.mvp.presenter.iml;

import android.app.Activity;

import marriage.uphone.com.marriage.mvp.model.iml.LoginModelIml;
import marriage.uphone.com.marriage.mvp.presenter.ILogInPresenter;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.mvp.view.ICodeLoginView;
import marriage.uphone.com.marriage.mvp.view.IForgetPasswordView;
import marriage.uphone.com.marriage.mvp.view.ILogInView;
import marriage.uphone.com.marriage.mvp.view.ITimSigView;
import marriage.uphone.com.marriage.utils.HttpClient;

public class LogInPresenterIml implements ILogInPresenter {

    private Activity activity ;
    private LoginModelIml loginModelIml ;
    /**
     * Exactly one of these view fields is non-null per instance, chosen by which constructor
     * overload ran. The overloads differ only by the type of the third parameter, so a caller
     * passing a null literal there must cast it to select one.
     */
    private ILogInView logInView ;
    private ITimSigView iTimSigView ;
    private IForgetPasswordView forgetPasswordView ;
    private ICodeLoginView codeLoginView ;

    public LogInPresenterIml(Activity activity , HttpClient client , ILogInView logInView){
        this(activity , client);
        this.logInView = logInView ;
    }

    public LogInPresenterIml(Activity activity , HttpClient client , ITimSigView iTimSigView){
        this(activity , client);
        this.iTimSigView = iTimSigView ;
    }

    public LogInPresenterIml(Activity activity , HttpClient client , IForgetPasswordView forgetPasswordView){
        this(activity , client);
        this.forgetPasswordView = forgetPasswordView ;
    }

    public LogInPresenterIml(Activity activity , HttpClient client , ICodeLoginView codeLoginView){
        this(activity , client);
        this.codeLoginView = codeLoginView ;
    }

    /**
     * Common setup that every public constructor runs first, so the model exists before any
     * request method can be called.
     */
    private LogInPresenterIml(Activity activity, HttpClient client) {
        this.activity = activity ;
        loginModelIml = new LoginModelIml(client);
    }

    @Override
    public void logIn(String memType,String phone, String password) {

        // Raw ICallback, so correct receives an untyped Object that is passed to the view
        // unchanged. The lambda reads logInView when it runs on the UI thread, so this method
        // needs the ILogInView constructor.
        loginModelIml.logIn(memType , phone, password, new IPresenter.ICallback() {
            @Override
            public void correct(Object loginInfo) {
                activity.runOnUiThread(() -> logInView.logInCorrect(loginInfo)) ;
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> logInView.logInError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> logInView.againError(error));
            }
        });

    }

    @Override
    public void forgetPassword(String phone, String code) {
        // Results go to forgetPasswordView, so this instance must come from the
        // IForgetPasswordView constructor.
        loginModelIml.forgetPassword(phone, code, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> forgetPasswordView.forgetPasswordCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> forgetPasswordView.forgetPasswordError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> forgetPasswordView.againError(error));
            }
        });
    }

    //验证码登录
    @Override
    public void codeLogin(String phone, String code) {
        // Reports to codeLoginView, which only the ICodeLoginView constructor sets. Its againError
        // goes to that view's againError handler, not to codeLoginError.
        loginModelIml.codeLogin(phone, code, new IPresenter.ICallback() {
            @Override
            public void correct(Object object) {
                activity.runOnUiThread(() -> codeLoginView.codeLoginCorrect(object));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> codeLoginView.codeLoginError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> codeLoginView.againError(error));
            }
        });
    }

    @Override
    public void getTimSig(String userId, String token) {
        // userId and token are forwarded unchanged. The outcome reaches iTimSigView, which only
        // the ITimSigView constructor sets.
        loginModelIml.getTimSig(userId, token, new IPresenter.ICallback() {
            @Override
            public void correct(Object o) {
                activity.runOnUiThread(() -> iTimSigView.getTimSigCorrect(o));
            }

            @Override
            public void error(String error) {
                activity.runOnUiThread(() -> iTimSigView.getTimSigError(error));
            }

            @Override
            public void againError(String error) {
                activity.runOnUiThread(() -> iTimSigView.againError(error));
            }
        });
    }
}
