/*
 * OperateType goes out as "type" and the target user id as "followId", both decimal strings in the
 * field map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class FollowOrRemoveRequest extends BaseRequest {
    /**
     * 关注操作(取消关注或者关注好友)
     * @param operateType 操作类型
     * @param toUserId    被关注用户id
     */
    public FollowOrRemoveRequest(int operateType, int toUserId){
        getFiledMap().put("type",String.valueOf(operateType));
        getFiledMap().put("followId",String.valueOf(toUserId));
    }
}
