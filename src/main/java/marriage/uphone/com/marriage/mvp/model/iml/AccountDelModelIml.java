/*
 * Asks the server to cancel the user's account by posting user_id and token. The outcome is handed
 * to the presenter callback through ModelCallback, with 注销失败 as the failure text.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.model.IAccountDelModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Cancels the account.
 */
public class AccountDelModelIml implements IAccountDelModel {

    private HttpClient httpClient;

    public AccountDelModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void accountDel(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // null is passed as the entity class, so no response type is named for this request.
            httpClient.post(HttpUrl.getAccountDelUrl(), params, new ModelCallback(callback, null, "注销失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
