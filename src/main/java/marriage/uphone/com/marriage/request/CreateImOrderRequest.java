/*
 * Creates an IM order: buyer id, seller id and the sellerInitiative flag go in as decimal strings,
 * with a fixed literal key.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class CreateImOrderRequest extends BaseRequest {


    /**
     * 创建IM订单选项
     *
     * @param buyerId          买家用户id
     * @param sellerId         卖家用户id
     * @param sellerInitiative 卖家(被叫)是否主动支付
     */
    public CreateImOrderRequest(int buyerId, int sellerId, int sellerInitiative) {

        getFiledMap().put("buyerId", "" + buyerId);
        getFiledMap().put("sellerId", "" + sellerId);
        getFiledMap().put("sellerInitiative", "" + sellerInitiative);
        getFiledMap().put("key", "key");
    }
}
