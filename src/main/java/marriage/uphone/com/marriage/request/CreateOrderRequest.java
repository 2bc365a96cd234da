package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class CreateOrderRequest extends BaseRequest {

    /**
     * 创建订单选项
     *
     * @param buyerId   买家用户id
     * @param sellerId  卖家用户id
     * @param callFlag  通话标识
     * @param orderType 订单类型
     * @param listId    未使用
     */
    public CreateOrderRequest(String buyerId, String sellerId, String callFlag, int orderType,String listId) {
        getFiledMap().put("buyerId", "" + buyerId);
        getFiledMap().put("sellerId", "" + sellerId);
        getFiledMap().put("callFlag", "" + callFlag);
        getFiledMap().put("key", "key");
        getFiledMap().put("orderType", String.valueOf(orderType));

    }
}
