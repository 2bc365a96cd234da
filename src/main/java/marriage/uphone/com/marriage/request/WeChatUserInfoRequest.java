/*
 * Passes the access token and openid as query parameters under the names access_token and openid.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class WeChatUserInfoRequest extends BaseRequest {

    public WeChatUserInfoRequest(String access_token, String openid){
        getQueryMap().put("access_token",access_token);
        getQueryMap().put("openid",openid);
    }
}
