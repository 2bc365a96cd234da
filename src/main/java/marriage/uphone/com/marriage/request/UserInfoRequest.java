/*
 * Sends the key as a query parameter rather than a form field.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class UserInfoRequest extends BaseRequest {

    public UserInfoRequest(String key) {
        getQueryMap().put("key", key);
    }
}
