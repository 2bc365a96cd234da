/*
 * Posts the user id and token to fetch beauty scores. ModelCallback parses a status 1 answer into
 * MaxBeauty, sends status 9 to againError and sends any other status to error.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.MaxBeauty;
import marriage.uphone.com.marriage.mvp.model.IMaxBeautyModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads the user's beauty score and the highest one.
 */
public class MaxBeautyModelIml implements IMaxBeautyModel {

    private HttpClient httpClient;

    public MaxBeautyModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void getMaxBeauty(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // Gson fills MaxBeauty from the whole answer body, status and msg included, not from a
            // single nested field.
            httpClient.post(HttpUrl.getMaxBeautyUrl(), params, new ModelCallback(callback, MaxBeauty.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
