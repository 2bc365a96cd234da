/*
 * Fetches three lists from three URLs given by HttpUrl. datingOthers and myJoin send a page value,
 * while datingMe sends only credentials. All three parse the reply with Gson into the same
 * DatingOthers type and route it by status: 1 to correct with the whole object, 9 to againError,
 * and any other value to error with the server msg. Network failures and parse errors report the
 * same fixed failure text, so the presenter cannot tell the three apart by that text.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.DatingOthers;
import marriage.uphone.com.marriage.mvp.model.IDatingAdministrationModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class DatingAdministrationModelIml implements IDatingAdministrationModel {
    /**
     * Set by the constructor and shared by all three requests.
     */
    HttpClient httpClient;
    public DatingAdministrationModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Sends user_id, token and page. page is passed through as a string, so the caller decides the
     * numbering.
     */
    @Override
    public void datingOthers(String uid, String token, String page, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getMessageDatingOthersUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            params.put("page", page);
            httpClient.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("反馈失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body string is captured once because it is both logged and parsed, and
                    // the body cannot be read again.
                    String string = response.body().string();
                    LogUtils.i(string);
                    DatingOthers datingOthers;
                    try {
                        Gson gson = new Gson();
                        // A null result from Gson, as for an empty body, makes getStatus throw,
                        // and the catch turns that into the fixed failure text.
                        datingOthers = gson.fromJson(string,DatingOthers.class);
                        int status = datingOthers.getStatus();
                        // Example: status 1 passes the whole DatingOthers object to correct.
                        // Status 9 passes only its msg to againError.
                        if(status == 1){
                            callback.correct(datingOthers);
                        }else if(status == 9){
                            callback.againError(datingOthers.getMsg());
                        }else{
                            callback.error(datingOthers.getMsg());
                        }
                    } catch (Exception e) {
                        // Catches parse errors and anything the callback throws, and in both cases
                        // sends the fixed text to error.
                        e.printStackTrace();
                        callback.error("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            // Only failures before the call is submitted reach this catch. They are printed
            // without notifying the callback.
            e.printStackTrace();
        }
    }

    /**
     * Same flow as datingOthers but with no page parameter, so no paging value is sent.
     */
    @Override
    public void datingMe(String uid, String token,final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getMessageDatingMeUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            httpClient.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("反馈失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    DatingOthers datingOthers;
                    try {
                        Gson gson = new Gson();
                        // Parsed into DatingOthers as well, so this reply has to fit the same
                        // fields as the other two lists.
                        datingOthers = gson.fromJson(string, DatingOthers.class);
                        int status = datingOthers.getStatus();
                        if(status == 1){
                            callback.correct(datingOthers);
                        }else if(status == 9){
                            callback.againError(datingOthers.getMsg());
                        }else{
                            callback.error(datingOthers.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.error("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as datingOthers except for the URL. Because all three methods share DatingOthers, a
     * change to that type affects each of them.
     */
    @Override
    public void myJoin(String uid, String token,String page, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getMessageMyJoinUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            params.put("page", page);
            httpClient.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("反馈失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    DatingOthers datingOthers;
                    try {
                        Gson gson = new Gson();
                        datingOthers = gson.fromJson(string, DatingOthers.class);
                        int status = datingOthers.getStatus();
                        if(status == 1){
                            callback.correct(datingOthers);
                        }else if(status == 9){
                            callback.againError(datingOthers.getMsg());
                        }else{
                            callback.error(datingOthers.getMsg());
                        }
                    } catch (Exception e) {
                        // Same fixed failure text as the other two methods, whether parsing or the
                        // callback failed.
                        e.printStackTrace();
                        callback.error("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            // Printed only, and the callback hears nothing if the request was never submitted.
            e.printStackTrace();
        }
    }
}
