/*
 * Asks for a user's recent calls, sending only the user id.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class RecentlyCallRequest extends BaseRequest {

    public RecentlyCallRequest(int userId) {
        getFiledMap().put("userId", "" + userId);
    }
}
