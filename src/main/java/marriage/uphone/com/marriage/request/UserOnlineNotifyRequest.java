/*
 * Builds form fields for an online notification, turning each int into its decimal string, so 3 is
 * sent as "3".
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class UserOnlineNotifyRequest extends BaseRequest {

    public UserOnlineNotifyRequest(int userType,int sendType,int opType,int notifyOrNoUserId) {
        getFiledMap().put("userType", "" + userType);
        getFiledMap().put("sendType", "" + sendType);
        getFiledMap().put("opType", "" + opType);
        getFiledMap().put("notifyOrNoUserId", "" + notifyOrNoUserId);
    }

    /**
     * Unlike the four-argument form, this leaves notifyOrNoUserId out of the map entirely instead
     * of sending a default.
     */
    public UserOnlineNotifyRequest(int userType,int sendType,int opType) {
        getFiledMap().put("userType", "" + userType);
        getFiledMap().put("sendType", "" + sendType);
        getFiledMap().put("opType", "" + opType);
    }
}
