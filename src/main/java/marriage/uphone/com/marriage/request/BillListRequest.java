/*
 * Requests one page of bills: userId, page number and page size go in as decimal strings; the page
 * key is spelled "pageNo".
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BillListRequest extends BaseRequest {
    /**
     * 获取账单列表
     *
     * @param userId
     * @param pageNO
     * @param pageSize
     */
    public BillListRequest(int userId, int pageNO, int pageSize) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("pageNo", String.valueOf(pageNO));
        getFiledMap().put("pageSize", String.valueOf(pageSize));
    }
}
