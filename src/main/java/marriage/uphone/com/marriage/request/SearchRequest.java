/*
 * Builds a paged search, either by label or by free text.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class SearchRequest extends BaseRequest {
    public SearchRequest(boolean isLabel, int labelId, String labelName, int pageNo, int pageSize) {
        // Exactly one of labelId or content is sent: labelId when isLabel is true, otherwise
        // labelName under the key content.
        if (isLabel) {
            getFiledMap().put("labelId", String.valueOf(labelId));
        } else {
            getFiledMap().put("content", labelName);
        }
        getFiledMap().put("pageNo", String.valueOf(pageNo));
        getFiledMap().put("pageSize", String.valueOf(pageSize));
        getFiledMap().put("appId", "1");
    }
}
