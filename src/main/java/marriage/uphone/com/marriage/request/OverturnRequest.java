/*
 * Builds a paged user query filtered by tags and, optionally, by age.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class OverturnRequest extends BaseRequest {
    public OverturnRequest(int age, String tags, int pageNo, int pageSize) {
        getFiledMap().put("appId", "1");
        // Age is sent only when above 18: 25 is sent as "25", while 18 or 0 leaves the field out.
        if (age > 18)
            getFiledMap().put("age", "" + age);
        getFiledMap().put("pageNo", "" + pageNo);
        getFiledMap().put("pageSize", "" + pageSize);
        getFiledMap().put("tags", tags);

    }
}
