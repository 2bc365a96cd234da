/*
 * Treats zero as unset: isCover and id are sent as empty strings when 0 and otherwise as their
 * decimal values, while userId is sent unconditionally.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class VideoCoverRequest extends BaseRequest {

    public VideoCoverRequest(int isCover, int id, int useId) {
        if (isCover == 0) {
            getFiledMap().put("isCover", "");
        } else {
            getFiledMap().put("isCover", String.valueOf(isCover));
        }
        if (id == 0) {
            getFiledMap().put("id", "");
        } else {
            getFiledMap().put("id", String.valueOf(id));
        }

        getFiledMap().put("userId", String.valueOf(useId));
    }
}
