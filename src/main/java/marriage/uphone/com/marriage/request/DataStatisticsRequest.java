/*
 * Reports a named event for a user.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.MD5;

public class DataStatisticsRequest extends BaseRequest {
    public DataStatisticsRequest(String eventName, int userId) {
        getFiledMap().put("eventName", "" + eventName);
        getFiledMap().put("userId", "" + userId);
        // The key is MD5.encryption of a fixed prefix joined with the event name, so each name
        // yields its own key.
        getFiledMap().put("key", "" + MD5.encryption("abcd" + eventName));
    }
}
