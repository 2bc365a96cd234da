/*
 * Requests the list of report reasons for one numeric type.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ReportReasonListRequest extends BaseRequest {
    public ReportReasonListRequest(int type) {
        getFiledMap().put("type",String.valueOf(type));
    }
}
