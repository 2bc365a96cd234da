/*
 * Builds a paged record request, placing the page number and page size in the query map.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ProfileRecordRequest extends BaseRequest {

    /**
     * Defaults to the first page of 10, the same as calling the two-argument constructor with 1
     * and 10.
     */
    public ProfileRecordRequest() {
        getQueryMap().put("pageNo", "1");
        getQueryMap().put("pageSize", "10");
    }

    public ProfileRecordRequest(int pageNo, int pageSize) {
        getQueryMap().put("pageNo", "" + pageNo);
        getQueryMap().put("pageSize", "" + pageSize);
    }
}
