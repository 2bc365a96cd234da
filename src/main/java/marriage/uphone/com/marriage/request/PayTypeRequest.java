/*
 * Asks for payment types, with a fixed type field of 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class PayTypeRequest extends BaseRequest {
    public PayTypeRequest() {
        getFiledMap().put("type", "1");
    }
}
