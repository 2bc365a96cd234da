/*
 * Puts the given user id string into the field map to fetch that user's driving list.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class DrivingListRequest extends BaseRequest {
    /**
     * 获取当前用户驾乘榜列表
     *
     * @param userId 用户id
     */
    public DrivingListRequest(String userId) {
        getFiledMap().put("userId", userId);
    }
}
