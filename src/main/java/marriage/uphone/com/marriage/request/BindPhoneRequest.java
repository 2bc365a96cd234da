/*
 * Binds a mobile number by putting the key, number and SMS code, all unchanged, into the field
 * map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BindPhoneRequest extends BaseRequest {

    /**
     * 绑定手机号
     *
     * @param key
     * @param userMobile
     * @param smsCode
     */
    public BindPhoneRequest(String key, String userMobile, String smsCode) {
        getFiledMap().put("key", key);
        getFiledMap().put("userMobile", userMobile);
        getFiledMap().put("smsCode", smsCode);
    }
}
