/*
 * Login response whose dataCollection carries the signed-in user's profile, account flags and
 * session fields in one Data object. The flags come in mixed types: isBind, isVip and isSuperVip
 * are ints, while status, isPerfect, isVideoAudit and sesameAuth are strings, so each must be
 * tested with its own type.
 */
package marriage.uphone.com.marriage.bean;

import java.io.Serializable;

import marriage.uphone.com.marriage.base.BaseBean;

public class LoginBean extends BaseBean implements Serializable{

    public Data dataCollection;

    /**
     * Inner class, so an instance needs an enclosing LoginBean.
     */
    public class Data{
        /**
         * session:登录了的会话，在请求头里加入session，cookie名称为:login_session
         * maxPrice:标价：表示每分钟价格(String字符串）
         * grade:等级：表示等级描述(String字符串）
         * intro:描述：表示描述简介(String字符串）
         * status:审核状态(空-没有提交;-3-提交了申请;-2-已经被拒绝;-1-还没有申请;0-审核不通过;1-已经审核)（String字符串）
         */

        public String sex;//性别：1.男 2:女("":未知)
        public String address;
        public String gradeIconUrl;
        public String nickName;
        public String portrait;
        public int isSuperVip;//是超级vip
        /**
         * A String despite its name, so it must be parsed before any arithmetic.
         */
        public String integerMoney;
        public int isBind;//是否已绑定
        public int isGiveVip;
        public int isGiveSuperVip;
        /**
         * An int here, while BlackListBean and FollowAndFansBean keep userType as a String.
         */
        public int userType;
        public int isRegist;
        public int isSetPwd;
        public int userId;
        public String restTime;
        public String mobilePhone;
        public String maxPrice;
        public String grade;
        public String intro;
        public String status;
        public String loginType;
        public String isVideoAudit;//是否有需要解析的
        public String yunxinAccid;
        public String birthday;
        public String showId;//ID号(String字符串）
        public String session;//session是否相同(String字符串）:和原来的一样返回1。不一样返回:-1
        public int isVip;//是VIP
        public String isNotrouble;
        public String isPerfect;//(0，没有相册；空，有相册但未审核；1，有相册且已审核)（String字符串）
        public int isShowInvite;//1,显示，0不显示
        public String sesameAuth;//是否需要使用芝麻认证(Boolean，如果为空或者为true，则为需要认证，如果为false,则为不需要认证）
    }

}
