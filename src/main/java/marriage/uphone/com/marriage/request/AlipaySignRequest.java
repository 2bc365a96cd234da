/*
 * Fills the query map with the caller's key, type, money and configId, plus fixed os, version and
 * packageName values.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class AlipaySignRequest extends BaseRequest {

    public AlipaySignRequest(String key, String type, String money, String configId) {
        getQueryMap().put("key", key);
        getQueryMap().put("type", type);
        getQueryMap().put("money", money);
        getQueryMap().put("os", "1");
        getQueryMap().put("version", "2.0.2");
        // This literal equals the code's own Java package name.
        getQueryMap().put("packageName", "marriage.uphone.com.marriage");
        getQueryMap().put("configId", configId);
    }


}
