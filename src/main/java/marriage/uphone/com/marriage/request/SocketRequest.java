/*
 * Sends an order id and a called user id as given, plus the fixed key entry.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class SocketRequest extends BaseRequest {

    public SocketRequest(String orderRedisId,String calledUserId){
        getFiledMap().put("orderRedisId",orderRedisId);
        getFiledMap().put("calledUserId",calledUserId);
        getFiledMap().put("key","key");
    }
}
