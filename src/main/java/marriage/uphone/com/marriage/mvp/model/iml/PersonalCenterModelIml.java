/*
 * Posts the user id and token for the personal page, and ModelCallback parses a status 1 answer
 * into PersonalCenter.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.PersonalCenter;
import marriage.uphone.com.marriage.mvp.model.IPersonalCenterModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads the "mine" page.
 */
public class PersonalCenterModelIml implements IPersonalCenterModel {

    private HttpClient httpClient;

    public PersonalCenterModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void index(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // Gson reads the full body into PersonalCenter. A body without an integer status field
            // ends in error with the failure text.
            httpClient.post(HttpUrl.getPersonalCenterUrl(), params, new ModelCallback(callback, PersonalCenter.class, "查询失败"));
        } catch (Exception e) {
            // An exception thrown by post is only printed.
            e.printStackTrace();
        }
    }
}
