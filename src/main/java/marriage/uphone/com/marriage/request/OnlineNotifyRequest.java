/*
 * Carries only the caller's type code, converted to decimal text.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

/**
 * 来上线时手动通知可以接收电话
 */
public class OnlineNotifyRequest extends BaseRequest {
    public OnlineNotifyRequest(int type) {
        getFiledMap().put("type", String.valueOf(type));
    }
}
