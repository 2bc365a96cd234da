/*
 * Builds a QQ user info query from an access token, oauth_consumer_key and openid, using those
 * exact snake_case names in the query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class QQUserInfoRequest extends BaseRequest {

    public QQUserInfoRequest(String accessToken, String oauth_consumer_key, String openid) {
        getQueryMap().put("access_token", accessToken);
        getQueryMap().put("oauth_consumer_key", oauth_consumer_key);
        getQueryMap().put("openid", openid);
    }
}
