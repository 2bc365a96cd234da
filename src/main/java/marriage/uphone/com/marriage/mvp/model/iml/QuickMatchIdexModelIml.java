/*
 * Loads quick-match cards from a caller-built map as QuickMatch, and posts a like or a pass on one
 * target. The like callback widens what counts as success and adds the target's id to the answer
 * before it is parsed into QuickMatchLike.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import org.json.JSONObject;

import marriage.uphone.com.marriage.entitiy.QuickMatch;
import marriage.uphone.com.marriage.entitiy.QuickMatchLike;
import marriage.uphone.com.marriage.mvp.model.IQuickMatchIdexModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Quick-match cards and liking or passing on one.
 */
public class QuickMatchIdexModelIml implements IQuickMatchIdexModel {

    private HttpClient httpClient;

    public QuickMatchIdexModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void index(HashMap<String, String> map, IPresenter.ICallback callback) {
        try {
            httpClient.post(HttpUrl.getQuickMatchIndexUrl(), map, new ModelCallback(callback, QuickMatch.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void like(String userId, String token, String targetId, String type, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("target_id", targetId);
            // type is forwarded as given, and this class does not choose between liking and
            // passing.
            params.put("type", type);
            httpClient.post(HttpUrl.getQuickMatchLikeUrl(), params, new ModelCallback(callback, QuickMatchLike.class, "操作失败") {
                // 2 = a match, 3 = a VIP is needed; the screen handles both.
                @Override
                boolean correct(int status) {
                    // Statuses 2 and 3 also reach correct with a parsed QuickMatchLike. Status 9
                    // still goes to againError, and any other value goes to error.
                    return status == 1 || status == 2 || status == 3;
                }

                @Override
                Object result(String string, JSONObject jsonObject) throws Exception {
                    // target_id is added to the decoded object before Gson reads it. For example,
                    // {"status":2} with targetId "42" becomes {"status":2,"target_id":"42"}, and
                    // that rebuilt text replaces the raw body.
                    return super.result(jsonObject.put("target_id", targetId).toString(), jsonObject);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
