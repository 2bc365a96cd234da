/*
 * Reports call timing for a cached order: calling id, called id and orderRedisId go into the field
 * map unchanged.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class CallTimeRequest extends BaseRequest {

    /**
     * @param callingUserId 主叫用户id
     * @param calledUserId  被叫用户id
     * @param orderRedisId  订单缓存id
     */
    public CallTimeRequest(String callingUserId, String calledUserId, String orderRedisId) {
        getFiledMap().put("callingUserId", callingUserId);
        getFiledMap().put("calledUserId", calledUserId);
        getFiledMap().put("orderRedisId", orderRedisId);
    }
}
