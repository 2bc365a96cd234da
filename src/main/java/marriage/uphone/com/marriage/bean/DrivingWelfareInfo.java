/*
 * Holder that pairs an int resId with a title and an intro text.
 */
package marriage.uphone.com.marriage.bean;

public class DrivingWelfareInfo {
    public int resId;
    public String title;
    public String intro;
}
