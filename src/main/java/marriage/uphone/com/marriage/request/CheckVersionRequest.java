/*
 * Sends the OS type, as a decimal string under "type", and the package name.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class CheckVersionRequest extends BaseRequest {
    public CheckVersionRequest(int osType, String packageName) {
        getFiledMap().put("type", String.valueOf(osType));
        getFiledMap().put("packageName", packageName);
    }
}
