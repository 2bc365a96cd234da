/*
 * Puts userId and key, unchanged, into the query map; the caller supplies key.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BalanceRequest extends BaseRequest {
    /**
     * 请求账号余额
     *
     * @param userId  用户id
     */
    public BalanceRequest(String userId, String key) {
        getQueryMap().put("userId", userId);
        getQueryMap().put("key", key);
    }
}
