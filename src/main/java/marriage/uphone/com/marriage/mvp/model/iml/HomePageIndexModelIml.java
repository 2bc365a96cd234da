/*
 * Sends the home feed request and the like on a dating through the injected HttpClient. Each
 * answer goes to a ModelCallback, which turns the server's status into a call on the presenter's
 * callback.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.HomePage;
import marriage.uphone.com.marriage.mvp.model.IHomePageIndexModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * The home feed of datings and liking a dating.
 */
public class HomePageIndexModelIml implements IHomePageIndexModel {

    private HttpClient httpClient;

    public HomePageIndexModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void homePageIndext(HashMap<String, String> map, IPresenter.ICallback callback) {
        try {
            // The caller's map is posted unchanged, so every field the feed needs must already be
            // in it. A status 1 answer reaches correct as a HomePage parsed by Gson.
            httpClient.post(HttpUrl.getHomePageIndexUrl(), map, new ModelCallback(callback, HomePage.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void good(String userId, String token, String datingId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dating_id", datingId);
            // No answer class is given, so a successful like reaches correct as the server's msg
            // string, not as an object.
            httpClient.post(HttpUrl.getHomePageGoodUrl(), params, new ModelCallback(callback, null, "点赞失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
