/*
 * Builds query parameters for a payment sign request. channel is sent under type and payMoney
 * under money, while os, version and packageName are fixed constants.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class WeChatSignRequest extends BaseRequest {

    public WeChatSignRequest(String key, String channel, String payMoney, String configId) {
        getQueryMap().put("key", key);
        getQueryMap().put("type", channel);
        getQueryMap().put("money", payMoney);
        getQueryMap().put("os","1");
        getQueryMap().put("version","2.0.2");
        getQueryMap().put("packageName","marriage.uphone.com.marriage");
        getQueryMap().put("configId",configId);
    }
}
