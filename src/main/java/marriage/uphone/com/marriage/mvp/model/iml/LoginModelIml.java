/*
 * Posts the login, password reset and SMS-code login forms, each answered as a Register, and
 * fetches the IM signature as a bare string. Every request goes through the injected HttpClient
 * and a ModelCallback, which sends status 1 to correct, 9 to againError and any other status to
 * error.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Register;
import marriage.uphone.com.marriage.mvp.model.ILogInModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import org.json.JSONObject;

/**
 * Login, password reset, login by SMS code and the Tencent IM signature.
 */
public class LoginModelIml implements ILogInModel {

    private HttpClient httpClient;

    public LoginModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void logIn(String mobile, String password, String cid, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("cid", cid);
            // cid is sent along with the credentials, and a status 1 answer is parsed whole into
            // Register by Gson.
            httpClient.post(HttpUrl.getLoginUrl(), params, new ModelCallback(callback, Register.class, "登录失败"));
        } catch (Exception e) {
            // An exception raised while building or posting the request is only printed, and the
            // callback is not called for it.
            e.printStackTrace();
        }
    }

    @Override
    public void forgetPassword(String mobile, String password, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("password", password);
            // Only mobile and the new password are sent; no code or token goes with this request.
            httpClient.post(HttpUrl.getForgetPasswordUrl(), params, new ModelCallback(callback, Register.class, "重置失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void codeLogin(String mobile, String code, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("code", code);
            httpClient.post(HttpUrl.getCodeLoginUrl(), params, new ModelCallback(callback, Register.class, "登录失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getTimSig(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The null type is never used here, because result is overridden below and does not
            // call super.
            httpClient.post(HttpUrl.getTimSigUrl(), params, new ModelCallback(callback, null, "查询失败") {
                @Override
                Object result(String string, JSONObject jsonObject) throws Exception {
                    // correct receives the data field as a String. If data is absent, getString
                    // throws, and ModelCallback then reports the failure text through error.
                    return jsonObject.getString("data");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
