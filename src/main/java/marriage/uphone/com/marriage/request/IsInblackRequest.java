/*
 * Asks whether another user is blacklisted; the int id becomes text through string concatenation.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 是否在黑名单请求
 */
public class IsInblackRequest extends BaseRequest {
    public IsInblackRequest(int otherId) {
        getFiledMap().put("otherId", "" + otherId);
        getFiledMap().put("key", "key");
    }
}
