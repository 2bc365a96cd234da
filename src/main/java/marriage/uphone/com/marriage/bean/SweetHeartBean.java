/*
 * Holds one entry's portrait, grade head URL and an int isStealth flag.
 */
package marriage.uphone.com.marriage.bean;

/**
 * 密友接口返回类
 */


public class SweetHeartBean {
    public String portrait;
    public String gradeHeadUrl;
    public int isStealth;

}
