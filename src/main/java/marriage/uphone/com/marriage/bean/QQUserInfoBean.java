/*
 * Holds a QQ user's profile fields: a result code and message, avatar URLs at several sizes,
 * nickname, gender and VIP flags.
 */
package marriage.uphone.com.marriage.bean;

/**
 * QQ用户的信息
 */
public class QQUserInfoBean {
    public String msg;//如果ret的值为0，msg会为空；如果ret不为0，则msg为错误提示信息，请根据返回的msg进行跳转(msg会转码，为UTF-8方式)
    /**
     * The only int field. Every other field, including the VIP and level flags, is a String and
     * must be compared as text such as "1".
     */
    public int ret;// (0：成功，1：代表异常，未登录)
    public String figureurl;//40*40如果figureurl1和figureurl获取到的为空，说明用户没有上传头像，请提醒用户上传头像，或取空间默认头像
    public String figureurl_1;//50*50头像
    public String figureurl_2;//100*100
    public String figureurl_qq_1;//大头像40*40,用户的profile界面的头像
    public String figureurl_qq_2;//100*100,用户的profile界面高清大图的头像
    public String nickname;
    public String gender;
    public String vip;//1是qq开通（vip 可以判断是否开通过vip，但开通vip的用户之后可能会取消）
    public String yellow_vip_level;//黄钻等级
    public String level;//黄钻等级
    public String is_yellow_vip;//1 或0
    public String is_yellow_year_vip;// 是否是年费黄钻
}
