/*
 * Builds a balance lookup request that carries only the fixed key entry in its query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class GetUserMoneyRequest extends BaseRequest {
    public GetUserMoneyRequest() {
        getQueryMap().put("key", "key");
    }
}
