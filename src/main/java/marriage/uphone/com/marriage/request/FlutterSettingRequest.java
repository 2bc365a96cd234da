/*
 * A boolean maps to type "1" when open and "0" otherwise; the no-argument constructor sends no
 * type.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class FlutterSettingRequest extends BaseRequest {

    public FlutterSettingRequest() {
    }

    public FlutterSettingRequest(boolean open) {
        if (open) {
            getFiledMap().put("type", "1");
        } else {
            getFiledMap().put("type", "0");
        }
    }
}
