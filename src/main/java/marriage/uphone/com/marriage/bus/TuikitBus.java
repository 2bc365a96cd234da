package marriage.uphone.com.marriage.bus;

/**
 * IM event: the no-argument form (type 0) is posted after the IM login, type 3 with the preview
 * text when a new message arrives.
 */
public class TuikitBus {

    private int type;
    private String text;

    public TuikitBus() {
    }

    public TuikitBus(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
