/*
 * Ends the match between the user and targetId by posting user_id, token and target_id to the
 * relieve-match URL; ModelCallback passes the reply to the presenter's callback.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.model.IRelieveMatchModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Ends a match with another user.
 */
public class RelieveMatchModelIml implements IRelieveMatchModel {

    private HttpClient httpClient;

    public RelieveMatchModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void relieveMatch(String userId, String token, String targetId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("target_id", targetId);
            // A null result class is passed, so no entity type is given for the reply, and the
            // third argument is the failure text.
            httpClient.post(HttpUrl.getRelieveMatchUrl(), params, new ModelCallback(callback, null, "解除失败"));
        } catch (Exception e) {
            // An exception thrown while building or posting is only printed, and this method then
            // calls nothing on callback.
            e.printStackTrace();
        }
    }
}
