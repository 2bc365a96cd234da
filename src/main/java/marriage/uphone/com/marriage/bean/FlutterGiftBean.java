/*
 * Plain holder for a gift display: sender and receiver images and names, the gift's url and name,
 * and a long amount.
 */
package marriage.uphone.com.marriage.bean;

public class FlutterGiftBean {
    public String userName;

    public String fromHeadUrl;
    public String fromUserName;

    public String toHeadUrl;
    public String giftUrl;
    public String giftName;
    public long moneys;
}
