package marriage.uphone.com.marriage.bus;

/**
 * Asks the matching screen to swipe its top card away: like (right) or dislike (left).
 */
public class CardBus {

    public static final int like = 1;
    public static final int dislike = 2;

    private final int type;

    public CardBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
