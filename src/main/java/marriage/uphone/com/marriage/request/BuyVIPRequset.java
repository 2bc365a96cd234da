/*
 * Sends only a fixed isVipOrSuperVip value of "1".
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BuyVIPRequset extends BaseRequest {

    public BuyVIPRequset() {

        getFiledMap().put("isVipOrSuperVip", "1");
    }
}
