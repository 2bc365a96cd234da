/*
 * Requests an SMS code for a mobile number and purpose type.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class SmsRequest extends BaseRequest {

    public SmsRequest(String userMobile, String type, String areaNo) {
        getFiledMap().put("userMobile", userMobile);
        getFiledMap().put("type", type);
        getFiledMap().put("areaNo", areaNo);
    }

    /**
     * Same as the three-argument form, but leaves areaNo out of the map entirely rather than
     * sending it empty.
     */
    public SmsRequest(String userMobile, String type) {
        getFiledMap().put("userMobile", userMobile);
        getFiledMap().put("type", type);
    }
}
