/*
 * Requests share data, carrying only the fixed key entry.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ShareRequest extends BaseRequest {
    public ShareRequest() {
        getFiledMap().put("key", "key");
    }
}
