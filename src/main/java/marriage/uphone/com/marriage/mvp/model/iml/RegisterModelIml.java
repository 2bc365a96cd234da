/*
 * Sends the sign-up form with the head photo files through HttpClient.postFile, and checks whether
 * a mobile number is already registered. Both use the injected HttpClient with a ModelCallback:
 * registration parses into Register, and the check yields the integer data field.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.entitiy.Register;
import marriage.uphone.com.marriage.mvp.model.IRregisterModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import org.json.JSONObject;

/**
 * Registration with a head photo, and the check whether a mobile number is registered.
 */
public class RegisterModelIml implements IRregisterModel {

    private HttpClient httpClient;

    public RegisterModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void register(String mobile, String password, String cid, List<File> headImage, String nickname, String gender, String birthday, String height, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            params.put("password", password);
            params.put("cid", cid);
            params.put("nickname", nickname);
            params.put("gender", gender);
            params.put("birthday", birthday);
            // All text fields go in one map, and the photos are passed separately under the field
            // name head_photo.
            params.put("height", height);
            // headImage is handed over as a list, and this class does not check that it holds any
            // file.
            httpClient.postFile(HttpUrl.getRegisterUrl(), params, "head_photo", headImage, new ModelCallback(callback, Register.class, "注册失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void checkMobile(String mobile, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("mobile", mobile);
            // The null type is not used, since result is overridden and does not call super.
            httpClient.post(HttpUrl.getCheckMobileUrl(), params, new ModelCallback(callback, null, "查询失败") {
                @Override
                Object result(String string, JSONObject jsonObject) throws Exception {
                    // correct receives the data field as an Integer. If data is missing or not a
                    // number, getInt throws, and ModelCallback then reports the failure text.
                    return jsonObject.getInt("data");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
