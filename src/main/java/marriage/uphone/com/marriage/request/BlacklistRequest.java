/*
 * Pages the blacklist with page number and page size in the query map; no user id is sent.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BlacklistRequest extends BaseRequest {

    public BlacklistRequest(int pageNo, int pageSize) {
        getQueryMap().put("pageNo", String.valueOf(pageNo));
        getQueryMap().put("pageSize", String.valueOf(pageSize));
    }
}
