/*
 * Posts the login fields, the other user's id and the caller's location to load that user's
 * profile. ModelCallback parses a status 1 answer into NearbyUserInfo.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.NearbyUserInfo;
import marriage.uphone.com.marriage.mvp.model.INearbyUserInfoModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Profile of another user with the distance to them.
 */
public class NearbyUserInfoModelIml implements INearbyUserInfoModel {

    private HttpClient httpClient;

    public NearbyUserInfoModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void nearbyUserInfo(String userId, String token, String targetId, String lon, String lat, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // target_id names the profile to load, while user_id is the caller.
            params.put("target_id", targetId);
            // lon and lat go as the strings given. Any distance in the answer is worked out by the
            // server, since this class computes nothing.
            params.put("lon", lon);
            params.put("lat", lat);
            httpClient.post(HttpUrl.getNearbyUserInfoUrl(), params, new ModelCallback(callback, NearbyUserInfo.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
