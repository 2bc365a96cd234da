/*
 * Posts the user id and token to list the greetings received, and ModelCallback parses a status 1
 * answer into SayHelloList.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.SayHelloList;
import marriage.uphone.com.marriage.mvp.model.INearbySayHelloListModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Greetings received.
 */
public class NearbySayHelloListModelIml implements INearbySayHelloListModel {

    private HttpClient httpClient;

    public NearbySayHelloListModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void sayHelloList(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The whole body goes to Gson, so SayHelloList must mirror the top-level JSON. A
            // status 9 answer reaches againError instead.
            httpClient.post(HttpUrl.getSayHelloListUrl(), params, new ModelCallback(callback, SayHelloList.class, "查询失败"));
        } catch (Exception e) {
            // An exception thrown by post is only printed, and the callback is not told.
            e.printStackTrace();
        }
    }
}
