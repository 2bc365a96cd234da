/*
 * Builds a status report for one order, sending the order id, order type, status, session and user
 * id. The session and user id are read from stored user data when the request is built.
 */
package marriage.uphone.com.marriage.request;

import android.content.Context;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class HeartRequest extends BaseRequest {

    public HeartRequest(Context context, String orderRedisId, int status, int orderType) {
        getFiledMap().put("orderRedisId", orderRedisId);
        getFiledMap().put("orderType", String.valueOf(orderType));
        // Session and user id come from UserDataUtils for the given context, so they reflect
        // whoever is logged in at construction time, not at send time.
        getFiledMap().put("session", String.valueOf(UserDataUtils.getSession(context)));
        getFiledMap().put("status", String.valueOf(status));
        getFiledMap().put("userId", String.valueOf(UserDataUtils.getUserId(context)));
    }
}
