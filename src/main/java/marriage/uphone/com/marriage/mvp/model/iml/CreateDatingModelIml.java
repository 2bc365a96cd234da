/*
 * Drives date creation. createDatingView fetches the data for the creation form, and two upload
 * methods post the filled fields plus photos to one of two URLs. All three use the shared
 * HttpClient and report to the presenter's ICallback, mapping status 1 to correct, 9 to againError
 * and other values to error with the server msg. The upload methods send the caller's params map
 * as it is and add nothing to it, unlike createDatingView, which builds its own map with user_id
 * and token.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.entitiy.CreateDatingView;
import marriage.uphone.com.marriage.mvp.model.ICreateDatingModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class CreateDatingModelIml implements ICreateDatingModel{
    /**
     * Shared client for all three requests, set once in the constructor.
     */
    private HttpClient httpClient;

    public CreateDatingModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    /**
     * Sends only user_id and token. On status 1 the whole parsed CreateDatingView goes to correct.
     */
    @Override
    public void createDatingView(String uid, String token, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getHomePageCreateDatingViewUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token", token);
            httpClient.post(url, params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("查询失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once into a string so the same text can be logged and parsed, since
                    // OkHttp allows a single read of the body.
                    String string = response.body().string();
                    LogUtils.i(string);
                    CreateDatingView createDatingView;
                    try {
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which makes getStatus throw and
                        // sends the fixed query-failure text to error.
                        createDatingView = gson.fromJson(string,CreateDatingView.class);
                        int status = createDatingView.getStatus();
                        if(status == 1){
                            callback.correct(createDatingView);
                        }else if(status == 9){
                            callback.againError(createDatingView.getMsg());
                        }else{
                            callback.error(createDatingView.getMsg());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.error("查询失败");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads the caller's form fields with every file in files under the same part name photo[].
     * On status 1 the callback receives only the msg string.
     */
    @Override
    public void homePageCreateDating(HashMap<String, String> params,List<File> files ,final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getHomePageCreateDatingUrl();
            httpClient.postFile(url, params, "photo[]", files, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("发起约会失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        // msg is fetched inside each branch, so a body that has status but no msg
                        // throws there and ends in the catch with the fixed text.
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.getInt("status");
                        if(1 == status){
                            callback.correct(jsonObject.getString("msg"));
                        }else if(status == 9){
                            callback.againError(jsonObject.getString("msg"));
                        }else{
                            callback.error(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        // Any JSON error, including a missing or non-numeric status, lands here
                        // and reports the fixed create-date failure text.
                        e.printStackTrace();
                        callback.error("发起约会失败");
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or submitting the upload are only printed, and the
            // callback is not called.
            e.printStackTrace();
        }
    }

    /**
     * Identical to homePageCreateDating except for the URL from getMessageCreateDatingUrl. A
     * change to the part name or the response handling has to be made in both.
     */
    @Override
    public void messageCreateDating(HashMap<String, String> params, List<File> files, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getMessageCreateDatingUrl();
            httpClient.postFile(url, params, "photo[]", files, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("发起约会失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        // Example: a reply with status 1 and msg "ok" calls correct("ok"), while
                        // status 9 with the same msg calls againError("ok").
                        JSONObject jsonObject = new JSONObject(string);
                        int status = jsonObject.getInt("status");
                        if(1 == status){
                            callback.correct(jsonObject.getString("msg"));
                        }else if(status == 9){
                            callback.againError(jsonObject.getString("msg"));
                        }else{
                            callback.error(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        callback.error("发起约会失败");
                    }

                }
            });
        } catch (Exception e) {
            // As above, a failure before the upload is submitted is printed and no callback is
            // made.
            e.printStackTrace();
        }
    }
}
