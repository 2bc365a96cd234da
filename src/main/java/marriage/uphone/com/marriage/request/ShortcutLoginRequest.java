/*
 * Builds a token-based quick login with the channel, os and appId both fixed at 1, and the device
 * id read from the application context when constructed. Unlike LoginRequest, it sends no version
 * or package name.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.DeviceUtil;

public class ShortcutLoginRequest extends BaseRequest {

    public ShortcutLoginRequest(String token, String channel) {
        getFiledMap().put("token", token);
        getFiledMap().put("channel", channel);
        getFiledMap().put("os", "1");
        getFiledMap().put("appId", "1");
        getFiledMap().put("deviceNo", DeviceUtil.getDeviceId(MyApplication.getContext()));


    }
}
