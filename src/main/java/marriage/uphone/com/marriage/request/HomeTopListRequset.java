/*
 * Builds the home pinned-list request, whose only parameter is the fixed appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 首页置顶列表
 */
public class HomeTopListRequset extends BaseRequest {
    public HomeTopListRequset(){
        getFiledMap().put("appId", "1");
    }
}
