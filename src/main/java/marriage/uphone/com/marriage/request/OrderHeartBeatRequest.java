/*
 * Builds an order heartbeat from values the caller supplies, unlike HeartRequest, which reads the
 * session and user id from stored user data itself.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class OrderHeartBeatRequest extends BaseRequest {
    public OrderHeartBeatRequest(int userId, String orderRedisId, int status, String session) {
        getFiledMap().put("userId", "" + userId);
        getFiledMap().put("orderRedisId", orderRedisId);
        getFiledMap().put("status", "" + status);
        getFiledMap().put("session", session);
    }
}
