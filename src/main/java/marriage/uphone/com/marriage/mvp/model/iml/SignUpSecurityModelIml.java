/*
 * Posts user_id, token and dating_id to one endpoint, parses the JSON reply into a MySecurity with
 * Gson, and reports it to the presenter's ICallback according to its status field. The injected
 * HttpClient is the only state, and the reply comes back through the okhttp3 Callback handed to
 * post.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.mvp.model.ISignUpSecurityModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SignUpSecurityModelIml implements ISignUpSecurityModel {

    /**
     * Injected once through the constructor; the request in this model goes through it.
     */
    HttpClient httpClient;

    public SignUpSecurityModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }


    @Override
    public void mySecurity(String user_id, String token, String dating_id, final IPresenter.ICallback callback) {
        try {
            String mySecurityUrl = HttpUrl.geHomePagetMessageUserMySecurityUrl();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("user_id", user_id);
            hashMap.put("token", token);
            hashMap.put("dating_id", dating_id);
            // Results reach the presenter only through this anonymous Callback, which is why
            // callback must be final.
            httpClient.post(mySecurityUrl, hashMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.error("查询失败");
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    LogUtils.i(result);
                    try {
                        Gson gson = new Gson();
                        MySecurity mySecurity = gson.fromJson(result, MySecurity.class);
                        // Status 1 delivers the parsed object, 9 sends the server msg to
                        // againError, and any other value sends it to error; for example, a reply
                        // with status 0 calls error(msg).
                        if (mySecurity.getStatus() == 1) {
                            callback.correct(mySecurity);
                        } else if (mySecurity.getStatus() == 9) {
                            callback.againError(mySecurity.getMsg());
                        } else {
                            callback.error(mySecurity.getMsg());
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
}
