/*
 * Requests recharge options with a caller-supplied key and type, both passed through unchanged.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class RechargeListRequest extends BaseRequest {

    public RechargeListRequest(String key,String type){
        getFiledMap().put("key",key);
        getFiledMap().put("type",type);
    }
}
