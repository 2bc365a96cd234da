/*
 * Posts the requests around a single dating: its details, the paged list of sign-ups, closing it,
 * clocking in with or without a time, accepting a sign-up and going to it. Every method builds a
 * fresh parameter map and hands the answer to ModelCallback. Only the details and the sign-up list
 * are parsed into entity classes. The other actions pass a null type, so a status 1 answer reaches
 * correct as the server's msg string.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.JoinList;
import marriage.uphone.com.marriage.entitiy.MessageDatingInfo;
import marriage.uphone.com.marriage.mvp.model.IMessageDatingInfoModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * One dating of the user: details, sign-ups, closing, clock-in, accepting and going to it.
 */
public class MessageDatingInfoModelIml implements IMessageDatingInfoModel {

    private HttpClient httpClient;

    public MessageDatingInfoModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void datingInfo(String datingId, String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dating_id", datingId);
            // Gson parses the whole answer into MessageDatingInfo. A body that is not JSON or has
            // no status field ends in error with the failure text.
            httpClient.post(HttpUrl.getMessageDatingInfoUrl(), params, new ModelCallback(callback, MessageDatingInfo.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void joinList(String datingId, String page, IPresenter.ICallback callback) {
        try {
            // Unlike the other requests here, the sign-up list sends no user_id or token, only the
            // dating and the page.
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("dating_id", datingId);
            // page is forwarded unchecked as a string.
            params.put("page", page);
            httpClient.post(HttpUrl.getJoinListUrl(), params, new ModelCallback(callback, JoinList.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void datingClose(String userId, String token, String datingId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dating_id", datingId);
            // Closing yields no object, and correct receives the msg text.
            httpClient.post(HttpUrl.getDatingCloseUrl(), params, new ModelCallback(callback, null, "关闭失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void punchClock(String userId, String token, String datingId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dating_id", datingId);
            // This version sends no clock_time. The overload below posts to the same URL and adds
            // the time, so both share one endpoint and one failure text.
            httpClient.post(HttpUrl.getPunchClockUrl(), params, new ModelCallback(callback, null, "打卡失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void punchClock(String userId, String token, String datingId, String clockTime, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dating_id", datingId);
            // clockTime is the only difference from the overload above, and its format is whatever
            // the caller supplies.
            params.put("clock_time", clockTime);
            httpClient.post(HttpUrl.getPunchClockUrl(), params, new ModelCallback(callback, null, "打卡失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void datingAccept(String userId, String token, String datingId, String accept, String usid, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("dating_id", datingId);
            // accept and usid are sent as given; this class does not decide which accept value
            // approves or rejects.
            params.put("accept", accept);
            params.put("usid", usid);
            httpClient.post(HttpUrl.getDatingAcceptUrl(), params, new ModelCallback(callback, null, "操作失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void datingHer(String userId, String token, String targetId, String datingId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("target_id", targetId);
            params.put("dating_id", datingId);
            // Unlike datingAccept, which names the other user with usid, this request names the
            // other user with target_id.
            httpClient.post(HttpUrl.getDatingHerUrl(), params, new ModelCallback(callback, null, "赴约失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
