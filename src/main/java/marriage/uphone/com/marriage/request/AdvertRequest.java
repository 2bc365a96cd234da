/*
 * Sends the user id and a fixed deviceType of "1" in the field map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class AdvertRequest extends BaseRequest {
    public AdvertRequest(String userId) {
        getFiledMap().put("userId", userId);
        getFiledMap().put("deviceType", "1");
    }
}
