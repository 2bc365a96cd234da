/*
 * Sends order id, order redis id and called user id in the field map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ClearingVideoRequst extends BaseRequest {
    public ClearingVideoRequst(int orderId, int calledUserId,int orderRedisId) {
        // Zero or negative ids go out as an empty string: 0 sends "", 5 sends "5".
        if (orderId <= 0) {
            getFiledMap().put("orderId", "");
        } else {
            getFiledMap().put("orderId", ""+orderId);
        }

        // orderRedisId follows the same rule.
        if (orderRedisId<=0){
            getFiledMap().put("orderRedisId", "");
        }else {
            getFiledMap().put("orderRedisId", ""+orderRedisId);
        }
        getFiledMap().put("calledUserId", "" + calledUserId);
    }
}
