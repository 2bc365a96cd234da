/*
 * Unbinds the Alipay account, sending the caller's key together with a mobile number and an SMS
 * code.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class UnbindAlipayRequest extends BaseRequest {

    public UnbindAlipayRequest(String key, String userMobile, String smsCode) {
        getFiledMap().put("key",key);
        getFiledMap().put("userMobile",userMobile);
        getFiledMap().put("smsCode",smsCode);
    }
}
