/*
 * Holds a badge's int count and its name, finishUrl and icon strings.
 */
package marriage.uphone.com.marriage.bean;

/**
 * 个人信息徽章
 */

public class ProfileBadgeBean {

    public int num;

    public String name;

    public String finishUrl;

    public String icon;

}
