/*
 * Type selects the blacklist operation and blackId the user; both are written as decimal strings.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BlacklistOperateRequest extends BaseRequest {

    /**
     * 添加或删除黑名单
     *
     * @param type    黑名单操作类型
     * @param blackId 用户id
     */
    public BlacklistOperateRequest(int type, int blackId) {
        getFiledMap().put("type", String.valueOf(type));
        getFiledMap().put("blackId", String.valueOf(blackId));
    }
}
