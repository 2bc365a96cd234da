/*
 * Wraps one NetEase IM IMMessage by reference; the getter returns it and the setter replaces it,
 * with no copying or null check.
 */
package marriage.uphone.com.marriage.event;

import com.netease.nimlib.sdk.msg.model.IMMessage;

public class VideoEndEvent {

    private IMMessage imMessage;

    public VideoEndEvent(IMMessage imMessage){
        this.imMessage = imMessage;
    }

    public IMMessage getImMessage() {
        return imMessage;
    }

    public void setImMessage(IMMessage imMessage) {
        this.imMessage = imMessage;
    }
}
