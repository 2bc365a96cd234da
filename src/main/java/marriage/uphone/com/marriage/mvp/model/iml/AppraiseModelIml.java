/*
 * Posts a rating of one dating. It sends the user's id, token, the dating id and the text, and
 * hands the reply to the presenter callback through ModelCallback with 评价失败 as the failure text.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.model.IAppraiseModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Rates a finished dating.
 */
public class AppraiseModelIml implements IAppraiseModel {

    private HttpClient httpClient;

    public AppraiseModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void appraise(String userId, String token, String datingId, String content, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // dating_id and content are sent exactly as given; the server's answer names no
            // entity, hence the null class below.
            params.put("dating_id", datingId);
            params.put("content", content);
            httpClient.post(HttpUrl.getAppraiseUrl(), params, new ModelCallback(callback, null, "评价失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
