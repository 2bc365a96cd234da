/*
 * Registers a push token for a user together with the firm value, all caller-supplied strings,
 * plus the fixed key entry.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class PushRequest extends BaseRequest {

    public PushRequest(String userId,String firm,String token){
        getFiledMap().put("userId",userId);
        getFiledMap().put("firm",firm);
        getFiledMap().put("token",token);
        getFiledMap().put("key","key");
    }
}
