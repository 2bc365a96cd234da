/*
 * Sends paging as the form fields pageNo and pageSize, each as its decimal string.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class VideoBgmRequest extends BaseRequest {

    public VideoBgmRequest(int pageNo, int pageSize) {
        getFiledMap().put("pageNo", "" + pageNo);
        getFiledMap().put("pageSize", "" + pageSize);
    }
}
