/*
 * Reads and updates a user profile through two POST endpoints whose JSON replies are both parsed
 * into UserInfo. userInfo builds its own form from user_id and token. editUserInfo sends the
 * caller's map unchanged, so that map alone makes up the request. Both methods share the injected
 * HttpClient and the same routing into ICallback: status 1 is success, 9 goes to againError, and
 * other values go to error.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.UserInfo;
import marriage.uphone.com.marriage.mvp.model.IUserInfoModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UserInfoModelIml implements IUserInfoModel {

    /**
     * Injected client used by both requests.
     */
    HttpClient httpClient;

    public UserInfoModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }


    @Override
    public void userInfo(String user_id, String token, final IPresenter.ICallback callback) {
        try {
            String userInfoUrl = HttpUrl.getUserInfoUrl();
            HashMap<String, String> hashMap = new HashMap<String, String>();
            hashMap.put("user_id", user_id);
            hashMap.put("token", token);
            httpClient.post(userInfoUrl, hashMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    callback.error("查询失败");
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read once and logged in full before parsing; this read sits
                    // outside the inner try, so it is not caught there.
                    String result = response.body().string();
                    LogUtils.i(result);
                    try {
                        Gson gson = new Gson();
                        UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                        // For example, a reply with status 9 calls againError with its msg and
                        // never reaches correct.
                        if (userInfo.getStatus() == 1) {
                            callback.correct(userInfo);
                        } else if (userInfo.getStatus() == 9) {
                            callback.againError(userInfo.getMsg());
                        } else {
                            callback.error(userInfo.getMsg());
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

    @Override
    public void editUserInfo(HashMap<String, String> hashMap, final IPresenter.ICallback callback) {
        try {
            String editUserInfoUrl = HttpUrl.getEditUserInfoUrl();
            httpClient.post(editUserInfoUrl, hashMap, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                    // The edit call reuses the same fixed failure text as the query.
                    callback.error("查询失败");
                }


                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String result = response.body().string();
                    LogUtils.i(result);
                    try {
                        Gson gson = new Gson();
                        // The edit reply is also parsed as a UserInfo, so the object passed to
                        // correct has that type for both methods.
                        UserInfo userInfo = gson.fromJson(result, UserInfo.class);
                        if (userInfo.getStatus() == 1) {
                            callback.correct(userInfo);
                        } else if (userInfo.getStatus() == 9) {
                            callback.againError(userInfo.getMsg());
                        } else {
                            callback.error(userInfo.getMsg());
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
