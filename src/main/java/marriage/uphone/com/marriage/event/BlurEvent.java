package marriage.uphone.com.marriage.event;

/**
 * Posted when the socket asks to switch the video blur during a call ("type" of the event).
 */
public class BlurEvent {

    private final int type;

    public BlurEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
