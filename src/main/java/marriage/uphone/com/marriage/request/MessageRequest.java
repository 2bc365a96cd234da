/*
 * Sends one yunxinId as the only field of the request.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class MessageRequest extends BaseRequest {
    public MessageRequest(String yunxinId) {
        getFiledMap().put("yunxinId",yunxinId);
    }
}
