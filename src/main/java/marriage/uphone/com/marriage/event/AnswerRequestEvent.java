package marriage.uphone.com.marriage.event;

/**
 * Posted when the socket reports the callee's answer to a video call request ("type" of the event).
 */
public class AnswerRequestEvent {

    private final int type;

    public AnswerRequestEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
