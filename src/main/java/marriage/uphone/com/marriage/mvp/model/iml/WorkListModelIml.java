/*
 * Requests a list from one endpoint with an empty form, parses the JSON reply into a WorkList with
 * Gson, and reports it to the presenter's ICallback by status. It holds only the injected
 * HttpClient.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import com.google.gson.Gson;
import com.radish.baselibrary.utils.LogUtils;

import java.io.IOException;
import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.WorkList;
import marriage.uphone.com.marriage.mvp.model.IWorkListModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WorkListModelIml implements IWorkListModel {

    HttpClient httpClient;

    public WorkListModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void workList(final IPresenter.ICallback callback) {
        try {
            String workListUrl = HttpUrl.getWorkListUrl();
            // No parameters are sent, but an empty map is still passed because post takes a form
            // map.
            HashMap<String, String> hashMap = new HashMap<String, String>();
            httpClient.post(workListUrl, hashMap, new Callback() {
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
                        WorkList workList = gson.fromJson(result, WorkList.class);
                        // Status 1 passes the WorkList to correct, 9 passes the msg to againError,
                        // and any other status passes the msg to error.
                        if (workList.getStatus() == 1) {
                            callback.correct(workList);
                        } else if (workList.getStatus() == 9) {
                            callback.againError(workList.getMsg());
                        } else {
                            callback.error(workList.getMsg());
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
