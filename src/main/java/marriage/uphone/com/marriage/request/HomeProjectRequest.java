/*
 * Builds the home project list request for one user, tagged with the fixed appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 首页项目
 */
public class HomeProjectRequest extends BaseRequest {
    public HomeProjectRequest(int userId) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("appId", "1");
    }
}
