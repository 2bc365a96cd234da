/*
 * Holds one portrait image URL and an int status flag.
 */
package marriage.uphone.com.marriage.bean;

/**
 * 头像参控数据
 */
public class PortraitBean {
    public String url;
    public int status;//1是默认，2是不是默认
}
