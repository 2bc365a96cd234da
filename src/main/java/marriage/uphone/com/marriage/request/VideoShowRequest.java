/*
 * Sends pageNo, and sends videoAtrr under the form field pageSize.
 */
package marriage.uphone.com.marriage.request;

import marriage.uphone.com.marriage.base.BaseRequest;

public class VideoShowRequest extends BaseRequest{

    public VideoShowRequest(int pageNo, int videoAtrr, int videoType) {
        getFiledMap().put("pageNo", String.valueOf(pageNo));
        getFiledMap().put("pageSize", String.valueOf(videoAtrr));
        // A negative videoType leaves userId out; 0 and above is sent, so -1 means no userId.
        if (videoType >= 0) {
            getFiledMap().put("userId", ""+videoType);
        }
    }
}
