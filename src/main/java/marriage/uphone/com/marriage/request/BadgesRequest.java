/*
 * Puts the user id, as a decimal string, into the field map to fetch that user's badges.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BadgesRequest extends BaseRequest {
    /**
     * 获取当前用户徽章列表
     *
     * @param userId 用户id
     */
    public BadgesRequest(int userId) {
        getFiledMap().put("userId", "" + userId);
    }
}
