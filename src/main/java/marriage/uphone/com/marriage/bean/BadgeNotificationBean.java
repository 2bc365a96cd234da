/*
 * Plain holder for a badge event: user identity, images, name, badge type and user type.
 */
package marriage.uphone.com.marriage.bean;

public class BadgeNotificationBean  {

    public int userId;
    public String nickName;
    public String headUrl;
    public String finishUrl;
    public String name;
    public int badgeType;
    public int userType;
}
