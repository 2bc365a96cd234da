/*
 * Loads the wallet balance by posting user_id and token. The presenter callback receives the
 * result through ModelCallback mapped to Burse, with 查询失败 for a failed query.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Burse;
import marriage.uphone.com.marriage.mvp.model.IBurseModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads the wallet balance.
 */
public class BurseModelIml implements IBurseModel {

    private HttpClient httpClient;

    public BurseModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void burse(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // CheckBurseModelIml posts the same request with the same class and text, so both
            // screens read one response shape.
            httpClient.post(HttpUrl.getBurseUrl(), params, new ModelCallback(callback, Burse.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
