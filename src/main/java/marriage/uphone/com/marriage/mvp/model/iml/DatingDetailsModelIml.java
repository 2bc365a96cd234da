/*
 * Backs a date's detail view with four requests over the shared HttpClient. They load the date
 * with the caller's coordinates, load a page of its comments, post a top-level comment, and sign
 * up for it. The two loads parse into DatingInfo and CommentList with Gson and pass the whole
 * object to correct. The two writes read only status and msg with org.json and pass msg. Every
 * method routes status 1 to correct, 9 to againError and others to error, each with its own fixed
 * text for network and parse failures.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.CommentList;
import marriage.uphone.com.marriage.entitiy.DatingInfo;
import marriage.uphone.com.marriage.mvp.model.IDatingDetailsModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class DatingDetailsModelIml implements IDatingDetailsModel{
    /**
     * Set by the constructor and used by all four requests.
     */
    HttpClient httpClient;

    public DatingDetailsModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Sends dating_id with lon and lat as strings exactly as given. No range or format check is
     * made here.
     */
    @Override
    public void datingInfo(String uid, String token, String did, String lon, String lat, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getHomePageDatingInfoUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token", token);
            params.put("dating_id",did);
            params.put("lon",lon);
            params.put("lat",lat);
            httpClient.post(url, params, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("反馈失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once into a string because it is both logged and parsed, and OkHttp
                    // cannot read the body twice.
                    String string = response.body().string();
                    LogUtils.i(string);
                    DatingInfo datingInfo;
                    try {
                        Gson gson = new Gson();
                        // If Gson returns null, for example for an empty body, getStatus throws
                        // and the catch reports the fixed failure text.
                        datingInfo = gson.fromJson(string,DatingInfo.class);
                        int status = datingInfo.getStatus();
                        // Example: status 1 hands the whole DatingInfo to correct, and status 9
                        // hands only its msg to againError.
                        if(status == 1){
                            callback.correct(datingInfo);
                        }else if(status == 9){
                            callback.againError(datingInfo.getMsg());
                        }else{
                            callback.error(datingInfo.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Covers malformed JSON and exceptions thrown by the callback, both ending
                        // in error with the fixed text.
                        callback.error("反馈失败");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends no user_id or token, only dating_id and page.
     */
    @Override
    public void commentList(String dId, String page, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getHomePageIndexCommentListUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("dating_id", dId);
            params.put("page",page);
            httpClient.post(url, params, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("反馈失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    CommentList datingDetails;
                    try {
                        Gson gson = new Gson();
                        // Parsed as CommentList. A non-1 status still takes its message from
                        // getMsg on the same object.
                        datingDetails = gson.fromJson(string,CommentList.class);
                        int status = datingDetails.getStatus();
                        if(status == 1){
                            callback.correct(datingDetails);
                        }else if(status == 9){
                            callback.againError(datingDetails.getMsg());
                        }else {
                            callback.error(datingDetails.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse failure or callback exception ends here with the fixed failure
                        // text.
                        callback.error("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts user_id, token, dating_id and content. On status 1 the callback gets the server's msg.
     */
    @Override
    public void topComment(String uid, String token, String datingId, String content, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getHomePageTopCommentUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", uid);
            params.put("token",token);
            params.put("dating_id",datingId);
            params.put("content",content);
            httpClient.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("评论失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // getInt throws if status is missing or not numeric, which sends control
                        // to the catch and its fixed comment-failure text.
                        int status = jsonObject.getInt("status");
                        if(status == 1){
                            callback.correct(jsonObject.getString("msg"));
                        }else if(status == 9){
                            callback.againError(jsonObject.getString("msg"));
                        }else{
                            callback.error(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Also reached when msg is missing, because each branch reads msg before
                        // calling back.
                        callback.error("评论失败");
                    }
                }
            });
        } catch (Exception e) {
            // Failures before the request is submitted are printed only, and the callback is not
            // called.
            e.printStackTrace();
        }
    }

    /**
     * Sign-up request that adds usid next to user_id, token and dating_id. usid is passed through
     * untouched.
     */
    @Override
    public void join(String uid, String token, String datingId, String usid, final IPresenter.ICallback callback) {

        try {
            String url = HttpUrl.getHomePageJoinUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", uid);
            params.put("token",token);
            params.put("dating_id",datingId);
            params.put("usid",usid);
            httpClient.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("报名失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.getInt("status");
                        // msg is read once up front, so all three branches use the same value, and
                        // a missing msg fails before any branch runs.
                        String msg = jsonObject.getString("msg");
                        if(status == 1){
                            callback.correct(msg);
                        }else if(status == 9){
                            callback.againError(msg);
                        }else {
                            callback.error(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Reports the fixed sign-up failure text for malformed JSON or a missing
                        // status or msg.
                        callback.error("报名失败");
                    }
                }
            });
        } catch (Exception e) {
            // Only pre-submission failures land here. They are printed and the callback hears
            // nothing.
            e.printStackTrace();
        }
    }
}
