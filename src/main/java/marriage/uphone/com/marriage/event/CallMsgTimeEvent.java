/*
 * Bundles the calling and called user ids with a message id and an order id as public fields.
 */
package marriage.uphone.com.marriage.event;

public class CallMsgTimeEvent {

    public int callingUserId;
    public int calledUserId;
    public String msgId;
    public String orderId;

    /**
     * The m-prefixed parameters map directly onto the unprefixed fields.
     */
    public CallMsgTimeEvent(int mCallingUserId, int mCalledUserId, String msgId, String orderId) {
        this.callingUserId = mCallingUserId;
        this.calledUserId = mCalledUserId;
        this.msgId = msgId;
        this.orderId = orderId;
    }
}
