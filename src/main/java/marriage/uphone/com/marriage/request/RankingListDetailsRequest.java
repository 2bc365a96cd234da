/*
 * Builds one page of a ranking's details: the user id, the menu id as given, the page number and
 * size, and the fixed appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 排行榜详情接口
 */
public class RankingListDetailsRequest extends BaseRequest {
    public RankingListDetailsRequest(int userId, String menuId, int pageNo, int pageSize) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("menuId", menuId);
        getFiledMap().put("pageNo", String.valueOf(pageNo));
        getFiledMap().put("pageSize", String.valueOf(pageSize));
        getFiledMap().put("appId", "1");
    }
}
