/*
 * Sends the key and authCode, both unchanged, in the field map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class AlipayAutoBindRequest extends BaseRequest {

    public AlipayAutoBindRequest(String key, String authCode) {
        getFiledMap().put("key", key);
        getFiledMap().put("authCode", authCode);
    }
}
