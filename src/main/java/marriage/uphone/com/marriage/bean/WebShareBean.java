/*
 * Plain holder for share content, with no BaseBean parent and no constructor.
 */
package marriage.uphone.com.marriage.bean;

public class WebShareBean {

    // 分享出去的标题
    public String title;
    //     分享的种类
    public int type;
    //     分享出去的具体内容
    public String content;
    //     分享出去的包含的图片
    public String imgPath;
    //     分享的链接
    public String url;

}
