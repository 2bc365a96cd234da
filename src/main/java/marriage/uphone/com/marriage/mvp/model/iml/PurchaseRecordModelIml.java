/*
 * Posts the user id and token for the wallet's purchase records, and ModelCallback parses a status
 * 1 answer into CapitalDetails.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.CapitalDetails;
import marriage.uphone.com.marriage.mvp.model.IPurchaseRecordModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Loads the purchase records of the wallet.
 */
public class PurchaseRecordModelIml implements IPurchaseRecordModel {

    private HttpClient httpClient;

    public PurchaseRecordModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void purchaseRecord(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            // Only the login fields are sent, so no paging parameter limits the records.
            params.put("token", token);
            // The answer class is CapitalDetails, not a purchase-specific class, so the body must
            // fit that class's fields.
            httpClient.post(HttpUrl.getPurchaseRecordUrl(), params, new ModelCallback(callback, CapitalDetails.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
