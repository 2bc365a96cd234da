package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;

import marriage.uphone.com.marriage.mvp.presenter.IPresenter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * The answer handling the models share: status 1 goes to correct, 9 to againError and any other
 * value to error with the server's msg. correct gets the answer parsed into type, or only the msg
 * when there is no type. A failed request or an unreadable answer reports the fixed text.
 */
class ModelCallback implements Callback {

    private final IPresenter.ICallback callback;
    private final Class<?> type;
    private final String failure;

    ModelCallback(IPresenter.ICallback callback, Class<?> type, String failure) {
        this.callback = callback;
        this.type = type;
        this.failure = failure;
    }

    /**
     * What correct receives.
     */
    Object result(String string, JSONObject jsonObject) throws Exception {
        return type == null ? jsonObject.getString("msg") : new Gson().fromJson(string, type);
    }

    boolean correct(int status) {
        return status == 1;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        callback.error(failure);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String string = response.body().string();
        LogUtils.i(string);
        try {
            JSONObject jsonObject = new JSONObject(string);
            int status = jsonObject.getInt("status");
            if (correct(status)) {
                callback.correct(result(string, jsonObject));
            } else if (status == 9) {
                callback.againError(jsonObject.getString("msg"));
            } else {
                callback.error(jsonObject.getString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.error(failure);
        }
    }
}
