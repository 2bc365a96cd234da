/*
 * Builds a billing heartbeat carrying the order's redis id.
 */
package marriage.uphone.com.marriage.request;

import android.content.Context;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class BillingHeartReq extends BaseRequest {

    /**
     * 心跳参数
     *
     * @param context
     * @param orderRedisId
     */
    public BillingHeartReq(Context context, String orderRedisId) {
        // The user id is looked up from the Context through UserDataUtils instead of being passed
        // in.
        int userId = UserDataUtils.getUserId(context);
        getFiledMap().put("userId", "" + userId);
        getFiledMap().put("orderRedisId", orderRedisId);
    }
}
