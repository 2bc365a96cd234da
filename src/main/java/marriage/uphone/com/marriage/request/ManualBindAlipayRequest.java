/*
 * Binds an Alipay account by id, sending the caller-supplied key and account id unchanged.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ManualBindAlipayRequest extends BaseRequest {

    public ManualBindAlipayRequest(String key, String alipayId) {
        getFiledMap().put("key",key);
        getFiledMap().put("alipayId",alipayId);
    }

}
