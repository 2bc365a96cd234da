/*
 * Holds one typed text item with content, an order id and a nickname.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

public class VideoTextBean implements Serializable {
    public String type;
    public String content;
    public int orderID;
    public String nickName;
}
