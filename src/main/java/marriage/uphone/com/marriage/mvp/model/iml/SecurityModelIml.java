/*
 * Lists security card packages and buys one. security asks for the packages of a type and maps the
 * reply onto Security. paySecurity posts the chosen package and pay method and reuses the payment
 * callback built by MemberModelIml, so purchase replies go through the same handling as member
 * payments.
 */
package marriage.uphone.com.marriage.mvp.model.iml;

import java.util.HashMap;

import marriage.uphone.com.marriage.entitiy.Security;
import marriage.uphone.com.marriage.mvp.model.ISecurityModel;
import marriage.uphone.com.marriage.mvp.presenter.IPresenter;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.utils.HttpUrl;

/**
 * Security card packages on sale and their purchase.
 */
public class SecurityModelIml implements ISecurityModel {

    private HttpClient httpClient;

    public SecurityModelIml(HttpClient httpClient) {
        this.httpClient = httpClient;
    }

    @Override
    public void security(String userId, String token, String number, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // The number argument is sent under the key "type".
            params.put("type", number);
            httpClient.post(HttpUrl.getSecurityUrl(), params, new ModelCallback(callback, Security.class, "查询失败"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes token before userId, the reverse of security; both are Strings, so the compiler cannot
     * catch a swapped call.
     */
    @Override
    public void paySecurity(String token, String userId, String billPackageId, String type, IPresenter.ICallback callback) {
        try {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("user_id", userId);
            params.put("token", token);
            // billPackageId is sent under the key "security_id".
            params.put("security_id", billPackageId);
            params.put("pay_type", type);
            httpClient.post(HttpUrl.getPaySecurityUrl(), params, MemberModelIml.payCallback(callback, type));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
