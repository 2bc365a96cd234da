/*
 * Assembles form fields for a video call order. The sender's user id, yunxinId and session are
 * read from stored user data through the given context. The receiver, order and message ids come
 * from the arguments.
 */
package marriage.uphone.com.marriage.request;

import android.content.Context;

import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.utils.UserDataUtils;

public class VideoCallRequest extends BaseRequest {

    public VideoCallRequest(Context context, int userId, int orderId,String yunxinMsgId,int type,int orderType) {
        int fromUserId = UserDataUtils.getUserId(context);
        String yunxinId = UserDataUtils.getYunxinId(context);
        getFiledMap().put("fromUserId", String.valueOf(fromUserId));
        getFiledMap().put("yunxinId", yunxinId);
        // The userId argument is the receiving side and goes under toUserId.
        getFiledMap().put("toUserId", String.valueOf(userId));
        getFiledMap().put("orderId", String.valueOf(orderId));
        getFiledMap().put("type", String.valueOf(type));
        getFiledMap().put("yunxinMsgId", yunxinMsgId);
        getFiledMap().put("session", UserDataUtils.getSession(context));
        getFiledMap().put("orderType", String.valueOf(orderType));
    }
}
