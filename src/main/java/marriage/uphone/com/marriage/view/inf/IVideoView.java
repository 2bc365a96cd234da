/*
 * Extends IBaseView with five void methods: sendOrderHeartbeat takes an int state, and reportVideo
 * takes a String state.
 */
package marriage.uphone.com.marriage.view.inf;

import marriage.uphone.com.marriage.base.IBaseView;

public interface IVideoView extends IBaseView {
    void getGiftList();

    void sendGift();

    void getOOSToken();

    void sendOrderHeartbeat(int state);

    void reportVideo(String state);
}
