/*
 * Two requests on one comment, both keyed by dcid. commentInfo loads it without user credentials
 * and maps the reply to CommentInfo. subComment posts a reply under the user's id and token with
 * no response class. Both hand the outcome to the presenter callback through ModelCallback with
 * their own failure texts.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.CommentInfo;
import marriage.uphone.com.marriage.mvp.model.ICommentInfoModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads one comment with its replies and replies to it.
 */
public class CommentInfoModelIml implements ICommentInfoModel {

    private HttpClient httpClient;

    public CommentInfoModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void commentInfo(String dcid, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // Loading a comment sends only dcid, so no user_id or token goes with it.
            params.put("dcid", dcid);
            httpClient.post(HttpUrl.getCommentInfoUrl(), params, new ModelCallback(callback, CommentInfo.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void subComment(String userId, String token, String dcid, String content, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dcid", dcid);
            // content is sent as given; the reply names no entity, so null is passed as the class.
            params.put("content", content);
            httpClient.post(HttpUrl.getSubCommentUrl(), params, new ModelCallback(callback, null, "评论失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
