/*
 * Changes the password by posting user_id, token and the old and new passwords through the shared
 * HttpClient. It then maps the JSON status to the presenter's ICallback: 1 to correct with msg, 9
 * to againError, and anything else to error with msg.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.mvp.model.IEditPasswordModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 功能: 修改密码
 */
public class EditPasswordModelIml implements IEditPasswordModel{

    /**
     * Set by the constructor and used for the single request.
     */
    HttpClient httpClient;

    public EditPasswordModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void editPassword(String uid, String token, String oldPwd, String newPwd, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getEditPasswordUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token",token);
            params.put("old_password",oldPwd);
            // Both passwords are sent as given, with no length or equality checks here.
            params.put("new_password",newPwd);
            httpClient.post(url,params, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("修改失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once into a string, logged, and then parsed.
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // getInt throws on a missing or non-numeric status, which skips every
                        // branch and goes to the catch.
                        int status = jsonObject.getInt("status");
                        if(status == 1){
                            callback.correct(jsonObject.getString("msg"));
                        }else if(status == 9){
                            callback.againError(jsonObject.getString("msg"));
                        }else{
                            callback.error(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        // A parse or missing-field failure reports the fixed failure text here
                        // without printing a stack trace.
                        callback.error("修改失败");
                    }
                }
            });
        } catch (Exception e) {
            // Failures before the request is submitted are printed only, and the callback is not
            // called.
            e.printStackTrace();
        }
    }
}
