/*
 * Puts only the caller's key into the query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class AlipayBindSignRequest extends BaseRequest {

    public AlipayBindSignRequest(String key) {
        getQueryMap().put("key", key);
    }

}
