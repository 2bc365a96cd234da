/*
 * Builds the login request for three ways in: SMS code, password, or a third-party access token.
 * Each constructor first writes a type code, then its own credentials, then the shared device
 * data: os fixed at 1, appId 1, the device id, the app version name and the package name. The
 * device data is read from the application context when the request is constructed. The three type
 * codes in use are 3 for SMS, 4 for password, and whatever the caller passes to the third-party
 * constructor.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.DeviceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;

public class LoginRequest extends BaseRequest {

    /**
     * Type code written by the password constructor; it is never reassigned, so it acts as a
     * constant.
     */
    private int loginByPassword = 4;

    /**
     * Type code written by the SMS constructor.
     */
    private int loginBySms = 3;

    /**
     * Public type values callers can pass to the third-party constructor; QQ is 1 and WeChat is 2,
     * distinct from the 3 and 4 used by the other two constructors.
     */
    public static final int LOGIN_BY_QQ = 1;

    public static final int LOGIN_BY_WECHAT = 2;

    /**
     * SMS login sends type 3 with the mobile number, SMS code and area number.
     */
    public LoginRequest(String userMobile, String smsCode, String channel, int os, String areaNo) {
        getFiledMap().put("type", String.valueOf(loginBySms));
        getFiledMap().put("userMobile", userMobile);
        getFiledMap().put("smsCode", smsCode);
        // String.valueOf turns a null channel into the text "null" rather than leaving the entry
        // null.
        getFiledMap().put("channel", String.valueOf(channel));
        getFiledMap().put("os", "1");
        getFiledMap().put("areaNo", areaNo);
        getFiledMap().put("appId", "1");
        getFiledMap().put("deviceNo", DeviceUtil.getDeviceId(MyApplication.getContext()));
        // Concatenating with an empty string likewise turns a null version name into the text
        // "null".
        getFiledMap().put("version", "" + StringUtils.getVersionName(MyApplication.getContext()));
        getFiledMap().put("packageName", "" + MyApplication.getContext().getPackageName());

    }

    /**
     * Password login sends type 4 and the password exactly as given, with no hashing in this
     * class.
     */
    public LoginRequest(String userMobile, String password, String channel, String areaNo) {
        getFiledMap().put("type", String.valueOf(loginByPassword));
        getFiledMap().put("userMobile", userMobile);
        getFiledMap().put("password", password);
        getFiledMap().put("channel", channel);
        getFiledMap().put("os", "1");
        getFiledMap().put("areaNo", areaNo);
        getFiledMap().put("appId", "1");
        getFiledMap().put("deviceNo", DeviceUtil.getDeviceId(MyApplication.getContext()));
        getFiledMap().put("version", "" + StringUtils.getVersionName(MyApplication.getContext()));
        getFiledMap().put("packageName", "" + MyApplication.getContext().getPackageName());
    }

    /**
     * Third-party login takes its type from the caller, such as LOGIN_BY_QQ or LOGIN_BY_WECHAT,
     * and sends no mobile number or area number.
     */
    public LoginRequest(int type, String accessToken, String openId, String userName, String imgUrl, String channel) {
        getFiledMap().put("type", String.valueOf(type));
        getFiledMap().put("accessToken", accessToken);
        getFiledMap().put("openId", openId);
        getFiledMap().put("userName", userName);
        // The imgUrl argument is sent under the key imageUrl.
        getFiledMap().put("imageUrl", imgUrl);
        getFiledMap().put("channel", channel);
        getFiledMap().put("os", "1");
        getFiledMap().put("appId", "1");
        getFiledMap().put("deviceNo", DeviceUtil.getDeviceId(MyApplication.getContext()));
        getFiledMap().put("version", "" + StringUtils.getVersionName(MyApplication.getContext()));
        getFiledMap().put("packageName", "" + MyApplication.getContext().getPackageName());
    }
}
