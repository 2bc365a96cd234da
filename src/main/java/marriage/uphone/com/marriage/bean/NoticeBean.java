/*
 * Plain holder for one notice: text content, title, image URL, type string and link URL.
 */
package marriage.uphone.com.marriage.bean;

/**
 * SystemNotice的实体类
 */

public class  NoticeBean {

    public String content;
    public String title;
    public String imgUrl;
    public String type;
    public String accessUrl;

}
