/*
 * Builds the query for exchanging an authorization code: grant_type is fixed to
 * authorization_code, and the app id, secret and code are passed through.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class WeChatAuthRequest extends BaseRequest {

    public WeChatAuthRequest(String appId, String appSecret, String code){
        getQueryMap().put("grant_type","authorization_code");
        getQueryMap().put("appid",appId);
        getQueryMap().put("code",code);
        getQueryMap().put("secret",appSecret);
    }
}
