/*
 * Reads, checks and saves the account's mobile number through three POST requests. Each method
 * builds a map with user_id and token, adds the number where one is needed, and hands the reply to
 * the presenter's callback through ModelCallback with its own failure text. Only getMobile changes
 * how the reply becomes a result.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.model.IReplaceMobileModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import org.json.JSONObject;

/**
 * Changing the mobile number of the account.
 */
public class ReplaceMobileModelIml implements IReplaceMobileModel {

    private HttpClient httpClient;

    public ReplaceMobileModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void getMobile(String token, String userId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The anonymous subclass overrides result, so the value it produces is the "data"
            // string of the parsed JSON reply; getString throws when "data" is absent, and that
            // exception leaves result.
            httpClient.post(HttpUrl.getMobileUrl(), params, new ModelCallback(callback, null, "查询失败") {
                @Override
                Object result(String string, JSONObject jsonObject) throws Exception {
                    return jsonObject.getString("data");
                }
            });
        } catch (Exception e) {
            // A failure while building or posting is only printed, and callback is not called from
            // this method.
            e.printStackTrace();
        }
    }

    @Override
    public void editMobile(String token, String userId, String mobileCode, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The number in mobileCode goes out under the same "mobile" key that checkNewMobile
            // uses.
            params.put("mobile", mobileCode);
            httpClient.post(HttpUrl.getEditMobileUrl(), params, new ModelCallback(callback, null, "修改失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkNewMobile(String token, String userId, String mobile, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("mobile", mobile);
            httpClient.post(HttpUrl.getCheckNewMobileUrl(), params, new ModelCallback(callback, null, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
