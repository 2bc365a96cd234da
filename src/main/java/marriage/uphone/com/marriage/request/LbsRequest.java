/*
 * Reports the user's location: province, city, longitude and latitude as already formatted
 * strings, plus the fixed key entry. Values are stored as given, with no parsing or range check.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class LbsRequest extends BaseRequest {

    public LbsRequest(String province, String city, String longitude, String latitude) {
        getFiledMap().put("province", province);
        getFiledMap().put("city", city);
        getFiledMap().put("longitude", longitude);
        getFiledMap().put("latitude", latitude);
        getFiledMap().put("key", "key");
    }
}
