/*
 * Puts type, page number and page size, as decimal strings, into the query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class FollowAndFansRequest extends BaseRequest {

    public FollowAndFansRequest(int type, int pageNo, int pageSize) {
        getQueryMap().put("type", String.valueOf(type));
        getQueryMap().put("pageNo", String.valueOf(pageNo));
        getQueryMap().put("pageSize", String.valueOf(pageSize));
    }
}
