/*
 * Requests for the withdrawal screens: the record list, one record, the bound mobile, a
 * withdrawal, binding an Alipay account, and the summary view. Each builds form params and posts
 * them through the shared HttpClient. Each gives the presenter callback a ModelCallback with the
 * response class, or null, and a failure text. Only getMobile changes how the result is taken from
 * the reply.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.WithdrawInfo;
import marriage.uphone.com.marriage.entitiy.WithdrawView;
import marriage.uphone.com.marriage.entitiy.WithdrawalsRecord;
import marriage.uphone.com.marriage.mvp.model.ICashWithdrawalModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

import org.json.JSONObject;

/**
 * Withdrawals to the bound Alipay account and their records.
 */
public class CashWithdrawalModelIml implements ICashWithdrawalModel {

    private HttpClient httpClient;

    public CashWithdrawalModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void myWithdraw(String userId, String token, String page, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // page is passed through as the caller's string; the reply maps to WithdrawalsRecord,
            // whose list holds the ids used by withdrawInfo.
            params.put("page", page);
            httpClient.post(HttpUrl.getMyWithdrawUrl(), params, new ModelCallback(callback, WithdrawalsRecord.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void withdrawInfo(String withdrawId, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            // Only withdraw_id is posted, with no user_id or token, and the reply maps to
            // WithdrawInfo.
            params.put("withdraw_id", withdrawId);
            httpClient.post(HttpUrl.getWithdrawInfoUrl(), params, new ModelCallback(callback, WithdrawInfo.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMobile(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The anonymous subclass overrides result, so the callback receives the plain data
            // string from the reply instead of a mapped entity.
            httpClient.post(HttpUrl.getMobileUrl(), params, new ModelCallback(callback, null, "查询失败") {
                @Override
                Object result(String string, JSONObject jsonObject) throws Exception {
                    // getString throws when the reply has no data key; result may throw, as its
                    // signature declares.
                    return jsonObject.getString("data");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void withdraw(String userId, String token, String amount, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // amount is sent as the caller's string with no check here, so any checks on it happen
            // elsewhere.
            params.put("amount", amount);
            httpClient.post(HttpUrl.getWithdrawUrl(), params, new ModelCallback(callback, null, "提现失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindAlipay(String userId, String token, String account, String realname, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The account and real name go under the alipay_account and alipay_realname keys that
            // this request uses.
            params.put("alipay_account", account);
            params.put("alipay_realname", realname);
            httpClient.post(HttpUrl.getBindAlipayUrl(), params, new ModelCallback(callback, null, "绑定失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void withdrawView(String userId, String token, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The reply for the withdrawal page's summary maps to WithdrawView.
            httpClient.post(HttpUrl.getWithdrawViewUrl(), params, new ModelCallback(callback, WithdrawView.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
