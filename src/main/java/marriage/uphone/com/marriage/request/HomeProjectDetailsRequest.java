/*
 * Builds one page of the list behind a home menu item: the menu id, page number, page size and the
 * fixed appId 1.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 首页项目点击进入详情
 */
public class HomeProjectDetailsRequest extends BaseRequest {
    public HomeProjectDetailsRequest(int menuId, int pageNo, int pageSize) {
        getFiledMap().put("menuId", String.valueOf(menuId));
        getFiledMap().put("pageNo", String.valueOf(pageNo));
        getFiledMap().put("pageSize",String.valueOf(pageSize));
        getFiledMap().put("appId", "1");
    }
}
