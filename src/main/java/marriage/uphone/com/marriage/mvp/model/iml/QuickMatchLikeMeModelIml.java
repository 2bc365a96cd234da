/*
 * Posts the login fields, a type and the caller's location to list users who like the caller.
 * ModelCallback parses a status 1 answer into QuickMatchLikeMe.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.QuickMatchLikeMe;
import marriage.uphone.com.marriage.mvp.model.IQuickMatchLikeMeModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Users who like me.
 */
public class QuickMatchLikeMeModelIml implements IQuickMatchLikeMeModel {

    private HttpClient httpClient;

    public QuickMatchLikeMeModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void likeMe(String userId, String token, String type, String lat, String lon, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // type is forwarded as given, and its values are not checked here.
            params.put("type", type);
            // lat is put before lon, but a HashMap keeps no insertion order, so the order of these
            // lines has no effect.
            params.put("lat", lat);
            params.put("lon", lon);
            httpClient.post(HttpUrl.getQuickMatchLikeMeUrl(), params, new ModelCallback(callback, QuickMatchLikeMe.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
