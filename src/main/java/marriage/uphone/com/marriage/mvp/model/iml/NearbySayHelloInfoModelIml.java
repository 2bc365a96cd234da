/*
 * Posts three requests keyed by the greeting id nshid: the greeting's details as SayHelloInfo, a
 * reply to it, and the reply view as NearbyReplyView. Each goes through the injected HttpClient
 * with a ModelCallback.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.NearbyReplyView;
import marriage.uphone.com.marriage.entitiy.SayHelloInfo;
import marriage.uphone.com.marriage.mvp.model.INearbySayHelloInfoModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * A greeting received and the reply to it.
 */
public class NearbySayHelloInfoModelIml implements INearbySayHelloInfoModel {

    private HttpClient httpClient;

    public NearbySayHelloInfoModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void sayHelloInfo(String nshid, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // Only nshid is sent; this lookup carries no user_id or token.
            params.put("nshid", nshid);
            httpClient.post(HttpUrl.getSayHelloInfoUrl(), params, new ModelCallback(callback, SayHelloInfo.class, "查询失败"));
        } catch (Exception e) {
            // An exception thrown by post is only printed and never reaches the callback.
            e.printStackTrace();
        }
    }

    @Override
    public void nearbyReply(String userId, String token, String nshid, String content, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("nshid", nshid);
            // The reply text goes as content next to the login fields and nshid. The reply has no
            // answer class, so correct gets the msg string.
            params.put("content", content);
            httpClient.post(HttpUrl.getNearbyReplyUrl(), params, new ModelCallback(callback, null, "回复失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void nearbyReplyView(String nshid, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // This takes the same single nshid parameter as the details request, but uses a
            // different URL and answer class.
            params.put("nshid", nshid);
            httpClient.post(HttpUrl.getNearbyReplyViewUrl(), params, new ModelCallback(callback, NearbyReplyView.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
