package marriage.uphone.com.marriage.event;

/**
 * No constructor, so acceptOnlineRemind defaults to 0, the "no" value, until it is set.
 */
public class OnlineRemindEvent {
    public int acceptOnlineRemind;// 接收在线短信提醒  0否  1是
}
