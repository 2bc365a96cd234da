/*
 * Describes one full-screen notice, recharge or gift, and the chosen constructor decides which
 * fields are filled.
 */
package marriage.uphone.com.marriage.event;

public class FullScreenNotifyEvent {

    public int money;
    public String showId;

    public String userName;
    public long moneys;
    public String giftName;

    public int type;
    public static final int NOTIFY_TYPE_RECHARGE = 0;
    public static final int NOTIFY_TYPE_GIFT = 1;

    /**
     * Fills showId and money only; userName and giftName stay null and moneys 0, whatever type is
     * passed.
     */
    public FullScreenNotifyEvent(String showId, int money, int type) {
        this.showId = showId;
        this.money = money;
        this.type = type;
    }

    /**
     * The int argument widens into the long moneys field; money stays 0 and showId null.
     */
    public FullScreenNotifyEvent(int moneys, String userName, String giftName, int type) {
        this.userName = userName;
        this.moneys = moneys;
        this.giftName = giftName;
        this.type = type;
    }

}
