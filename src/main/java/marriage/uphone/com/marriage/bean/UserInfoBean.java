/*
 * Holds a user's profile and account details, all inside the single dataCollection field as a
 * nested Data object. Data in turn holds a toNextGradeValue object with grade progress. Flags such
 * as isVip and isBindPhone are stored as int values rather than booleans, so callers compare them
 * with numbers.
 */
package marriage.uphone.com.marriage.bean;

import marriage.uphone.com.marriage.base.BaseBean;

public class UserInfoBean extends BaseBean {

    public Data dataCollection;

    /**
     * Data is an inner, non-static class, so each instance keeps a reference to an enclosing
     * UserInfoBean and cannot be created without one.
     */
    public class Data {
        public int fansNum;     //粉丝数量
        public String nickName;
        public String portrait;
        public String grade;     //等级
        public String gradeIcon; //等级图标
        public String gradeHeadUrl;
        public String intro;
        public String inviteCode;

        public int userId;  //用户ID
        public int acceptOnlineRemind;      //直播提示
        public String alipayId;
        public String alipayNick;
        public int followNum;           //关注数量
        public int price;   //价格
        public int money;
        public int isOcrPre;

        public int isGiveVip;
        public int isVip;       //是否vip
        public int isPerfect;   //资料完善度
        public int overseeIncomeStatus;      //是否开启审核
        public int isVideoAudit;
        public int userType;    //身份类型
        public String showId;
        public int isGiveSuperVip;
        public int isSuperVip;
        public String welfareIconUrl;   //返回福利页面图标路径
        public int displayUserReport; //查看信息表开关
        public int isBadge;     //徽章
        public int isShowInvite;  //分享开关
        public int isPerfectSex;    //资料性别
        public int isPerfectAge;    //资料年龄
        /**
         * Reached as dataCollection.gradeInfo, and null until a value is assigned.
         */
        public toNextGradeValue gradeInfo;
        public int isBindPhone;
        public int answerRate;
        public String mobilePhone;
    }

    /**
     * All progress values here are strings, including percentage, so any arithmetic needs parsing
     * first.
     */
    public class toNextGradeValue {
        public String icon;
        public String name;
        public String nextIcon;
        public String nextName;
        public String percentage;
        public String toNextGradeValue;

    }
}
