/*
 * Sends a user id and a numeric device type as decimal text.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 开屏请求
 */
public class SplashRequest extends BaseRequest {
    public SplashRequest(int userId, int deviceType) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("deviceType", String.valueOf(deviceType));
    }

}
