/*
 * Posts a plan type, with no login fields, and ModelCallback parses a status 1 answer into
 * QuickMatchVip.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.QuickMatchVip;
import marriage.uphone.com.marriage.mvp.model.IQuickMatchVipModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * VIP plans offered on the match and nearby screens.
 */
public class QuickMatchVipModelIml implements IQuickMatchVipModel {

    private HttpClient httpClient;

    public QuickMatchVipModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void vipList(String type, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // type is the only parameter. This class does not check it, and which plans come back
            // depends on the server's answer.
            params.put("type", type);
            httpClient.post(HttpUrl.getQuickMatchVipUrl(), params, new ModelCallback(callback, QuickMatchVip.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
