/*
 * Sends intro_id alone, with no user id or token, to one endpoint. It turns the JSON reply into a
 * UserH5 with Gson and passes it to the presenter's ICallback according to its status. The
 * injected HttpClient is the only state.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.UserH5;
import marriage.uphone.com.marriage.mvp.model.IUserH5Model;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserH5ModelIml implements IUserH5Model {

    HttpClient httpClient;

    public UserH5ModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void h5(String intro_id, final IPresenter.ICallback callback) {
        try {
            String userH5Url = HttpUrl.getUserH5Url();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("intro_id", intro_id);
            // A network failure arrives in onFailure and is reported as the fixed failure text,
            // not as an exception.
            httpClient.post(userH5Url, hashMap, new Callback() {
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
                        UserH5 userH5 = gson.fromJson(result, UserH5.class);
                        // This follows the same three-way split as the other models: 1 goes to
                        // correct, 9 goes to againError, and anything else goes to error with the
                        // server's msg.
                        if (userH5.getStatus() == 1) {
                            callback.correct(userH5);
                        } else if (userH5.getStatus() == 9) {
                            callback.againError(userH5.getMsg());
                        } else {
                            callback.error(userH5.getMsg());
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
