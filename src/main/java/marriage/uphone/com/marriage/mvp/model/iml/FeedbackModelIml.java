/*
 * Submits a feedback text with user_id and token through the shared HttpClient. The JSON result
 * goes to the presenter's ICallback: status 1 to correct with msg, 9 to againError, and any other
 * status to error with msg. Network failures and unreadable replies report the same fixed
 * feedback-failure text.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.model.IFeedbackModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class FeedbackModelIml implements IFeedbackModel{

    /**
     * Set by the constructor and used for the single request.
     */
    HttpClient httpClient;

    public FeedbackModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void feedback(String uid, String token, String content, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getFeedbackUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            // content is sent as given, and empty text is not rejected here.
            params.put("content",content);
            httpClient.post(url,params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("反馈失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once into a string so the same text is logged and parsed.
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        // Only status and msg are read, so org.json is enough and no entity class
                        // is involved.
                        JSONObject jsonObject = new JSONObject(string);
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
                        // Reached on malformed JSON, a missing status or msg, or an exception from
                        // the callback, and sends the fixed text to error.
                        callback.error("反馈失败");
                    }
                }
            });
        } catch (Exception e) {
            // Only failures before submission reach this catch. They are printed, and the callback
            // hears nothing.
            e.printStackTrace();
        }
    }
}
