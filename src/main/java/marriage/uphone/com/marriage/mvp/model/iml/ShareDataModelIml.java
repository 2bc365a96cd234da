/*
 * Fetches the share data with a POST that carries no parameters, maps the reply onto ShareData and
 * passes it to the presenter's callback; a failure while sending is only printed.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.ShareData;
import marriage.uphone.com.marriage.mvp.model.IShareDataModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads the app's share link.
 */
public class ShareDataModelIml implements IShareDataModel {

    private HttpClient httpClient;

    public ShareDataModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void shareData(IPresenter.ICallback callback) {
        try {
            // The map is empty but still passed, because post takes a parameter map.
            HashMap<String, String> params = new HashMap<String, String>();
            httpClient.post(HttpUrl.getShareDataUrl(), params, new ModelCallback(callback, ShareData.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
