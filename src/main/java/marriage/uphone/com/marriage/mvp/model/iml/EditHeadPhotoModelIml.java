/*
 * Uploads a new head photo. user_id and token go as form fields, and the files go under the part
 * name head_photo through HttpClient.postFile. The reply is read with org.json and routed by
 * status: 1 to correct with msg, 9 to againError, anything else to error with msg. Network or
 * parse failures report a fixed edit-failure text.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.radish.baselibrary.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import marriage.uphone.com.marriage.mvp.model.IEditHeadPhotoModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

public class EditHeadPhotoModelIml implements IEditHeadPhotoModel{
    /**
     * Set once by the constructor and used for the upload.
     */
    HttpClient httpClient;
    public EditHeadPhotoModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void editHeadPhoto(String uid, String token, List<File> files, final IPresenter.ICallback callback) {
        try {
            String url = HttpUrl.getEditHeadPhotoUrl();
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id",uid);
            params.put("token", token);
            LogUtils.i(url);
            // files.toString is logged before the upload, so a null list throws here, is caught
            // below, and the upload is never sent.
            LogUtils.i(files.toString());
            // the token is left out of the log
            LogUtils.i(String.valueOf(params.get("user_id")));
            // Every file in the list is sent under the single part name head_photo.
            httpClient.postFile(url, params, "head_photo", files, new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    callback.error("修改失败");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Read once into a string so it can be logged and then parsed, since the body
                    // allows one read.
                    String string = response.body().string();
                    LogUtils.i(string);
                    try {
                        JSONObject jsonObject = new JSONObject(string);
                        // Example: status 9 with msg "x" calls againError("x"), and status 0 calls
                        // error("x").
                        int status = jsonObject.getInt("status");
                        if(status == 1){
                            callback.correct(jsonObject.getString("msg"));
                        }else if(status == 9){
                            callback.againError(jsonObject.getString("msg"));
                        }else {
                            callback.error(jsonObject.getString("msg"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A missing status or msg, or non-JSON text, ends here with the fixed
                        // failure text.
                        callback.error("修改失败");
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions before submission, such as the null-list case above, are printed and no
            // callback is made.
            e.printStackTrace();
        }
    }

}
