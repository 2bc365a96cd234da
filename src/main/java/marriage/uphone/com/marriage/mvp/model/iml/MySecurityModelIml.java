/*
 * Posts the user id and token for the security cards and hands the answer to a ModelCallback that
 * parses a status 1 body into MySecurity.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.model.IMySecurityModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads the user's security cards.
 */
public class MySecurityModelIml implements IMySecurityModel {

    private HttpClient httpClient;

    public MySecurityModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void mySecurity(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // Gson reads the entire body into MySecurity, so that class must match the top-level
            // JSON, not only a nested data field.
            httpClient.post(HttpUrl.getMySecurityUrl(), params, new ModelCallback(callback, MySecurity.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
