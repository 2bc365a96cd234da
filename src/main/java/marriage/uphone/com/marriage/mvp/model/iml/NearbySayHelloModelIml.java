/*
 * Sends a greeting to another user together with the sender's location, and loads the greeting
 * view for a target as SayHello. Both go through the injected HttpClient and a ModelCallback.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.SayHello;
import marriage.uphone.com.marriage.mvp.model.INearbySayHelloModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Greeting a nearby user.
 */
public class NearbySayHelloModelIml implements INearbySayHelloModel {

    private HttpClient httpClient;

    public NearbySayHelloModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void sayHello(String userId, String token, String targetId, String content, String lon, String lat, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("target_id", targetId);
            // content is the greeting text, and it is neither trimmed nor checked here.
            params.put("content", content);
            // lon and lat are strings passed through as given; this class neither parses nor
            // range-checks them.
            params.put("lon", lon);
            params.put("lat", lat);
            // A sent greeting has no answer class, so correct receives the server's msg text.
            httpClient.post(HttpUrl.getSayHelloUrl(), params, new ModelCallback(callback, null, "发送失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sayHelloView(String targetId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // The view needs only target_id, and no login fields are sent.
            params.put("target_id", targetId);
            httpClient.post(HttpUrl.getSayHelloViewUrl(), params, new ModelCallback(callback, SayHello.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
