package marriage.uphone.com.marriage.event;

/**
 * A change of a pending call posted by the socket listener: the order, the event type and the
 * order type (1 video, 2 voice).
 */
public class VideoCallEvent {

    private final int orderId;
    private final int type;
    private final int orderType;

    public VideoCallEvent(int orderId, int type, int orderType) {
        this.orderId = orderId;
        this.type = type;
        this.orderType = orderType;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getType() {
        return type;
    }

    public int getOrderType() {
        return orderType;
    }
}
