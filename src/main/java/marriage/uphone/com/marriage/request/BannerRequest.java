/*
 * Both constructors fill the field map with userId, deviceType and type as strings; they differ
 * only in where type comes from.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class BannerRequest extends BaseRequest {
    public BannerRequest(int userId, int deviceType) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("deviceType", String.valueOf(deviceType));
        // Without an explicit type, the two-argument form always sends "2".
        getFiledMap().put("type", "2");
    }

    public BannerRequest(int userId, int deviceType, int type) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("deviceType", String.valueOf(deviceType));
        getFiledMap().put("type", "" + type);
    }

}
