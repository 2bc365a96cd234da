/*
 * Holds one user's head image URL, int id, nickname and finishUrl.
 */
package marriage.uphone.com.marriage.bean;

/**
 * 模拟在线飘动头像
 */

public class OnlineFlutterBean {

    public String headUrl;

    public int userId;

    public String finishUrl;

    public String nickName;
}
