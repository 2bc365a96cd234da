/*
 * Posts a map built by the caller to fetch a page of nearby users, and ModelCallback parses a
 * status 1 answer into Nearby.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Nearby;
import marriage.uphone.com.marriage.mvp.model.INearbyIndexModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * A page of nearby users.
 */
public class NearbyIndexModelIml implements INearbyIndexModel {

    private HttpClient httpClient;

    public NearbyIndexModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void nearbyIndex(HashMap<String, String> map, IPresenter.ICallback callback) {
        try {
            // The map is sent unchanged, so any paging, location or login fields the request needs
            // must already be in it.
            httpClient.post(HttpUrl.getNearbyIndexUrl(), map, new ModelCallback(callback, Nearby.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
