/*
 * Sends userId and type as form fields, and the three-argument constructor also adds viewUserId.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class VideoListRequest extends BaseRequest {
    public VideoListRequest(int userId, int type) {
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("type", String.valueOf(type));
    }

    public VideoListRequest(int userId,int type,int viewUserId){
        getFiledMap().put("userId", String.valueOf(userId));
        getFiledMap().put("type", String.valueOf(type));
        // viewUserId gets no zero check here, so 0 is sent as "0".
        getFiledMap().put("viewUserId",""+viewUserId);
    }
}
