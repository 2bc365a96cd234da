/*
 * Loads VIP plans as Member and posts VIP purchases, whose answer class payCallback picks from the
 * payment type. Both requests carry user_id and token and go through the injected HttpClient with
 * a ModelCallback.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Balance;
import marriage.uphone.com.marriage.entitiy.Member;
import marriage.uphone.com.marriage.entitiy.PayVip;
import marriage.uphone.com.marriage.entitiy.PayWx;
import marriage.uphone.com.marriage.mvp.model.IMemberModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * VIP plans and their purchase.
 */
public class MemberModelIml implements IMemberModel {

    private HttpClient httpClient;

    public MemberModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void vip(String userId, String token, String type, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // type is forwarded as given, and this class does not check its value.
            params.put("type", type);
            httpClient.post(HttpUrl.getVipUrl(), params, new ModelCallback(callback, Member.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void payVip(String userId, String token, String vipId, String payType, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            params.put("vip_id", vipId);
            params.put("pay_type", payType);
            // The same payType that goes to the server also picks the parser, so the answer class
            // always follows the requested payment type.
            httpClient.post(HttpUrl.getPayVipUrl(), params, payCallback(callback, payType));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The answer to a purchase depends on how it is paid: 1 Alipay, 2 WeChat Pay, 3 the balance.
     */
    static ModelCallback payCallback(IPresenter.ICallback callback, String payType) {
        // "1" gives PayVip and "2" gives PayWx. Any other payType, including null or "5", falls
        // through to Balance, and the literal-first equals keeps null from throwing.
        Class<?> type = "1".equals(payType) ? PayVip.class : "2".equals(payType) ? PayWx.class : Balance.class;
        // All three payment types share one failure text.
        return new ModelCallback(callback, type, "支付失败");
    }
}
