/*
 * Requests the home ranking list for one user id, with the fixed appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 首页排行榜列表
 */
public class RankingProjectRequest extends BaseRequest {
    public RankingProjectRequest(int userId) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("appId", "1");
    }
}
