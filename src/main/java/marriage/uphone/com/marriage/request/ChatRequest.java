/*
 * The no-argument constructor fills nothing; the four-argument one sends sender, receiver, chat
 * type, gratuity config and a fixed literal key.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class ChatRequest extends BaseRequest {
    public ChatRequest() {

    }

    public ChatRequest(String fromUserId, String toUserId, String chatId, String gratuityConfigId) {

        getFiledMap().put("fromUserId", fromUserId);
        getFiledMap().put("toUserId", toUserId);
        // chatId travels under the name "type".
        getFiledMap().put("type", chatId);
        getFiledMap().put("gratuityConfigId", gratuityConfigId);
        getFiledMap().put("key", "key");
    }

}
