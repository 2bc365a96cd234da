/*
 * Wraps an int online state; GradeInfoJavaScriptObject posts it with 1 or 2.
 */
package marriage.uphone.com.marriage.event;

public class OnlineStateEvent {

    public OnlineStateEvent(int onlineState) {
        this.onlineState = onlineState;
    }

    public int onlineState;// 在线状态
}
