package marriage.uphone.com.marriage.bean;

import java.util.ArrayList;
import java.util.List;

import marriage.uphone.com.marriage.base.BaseBean;

/**
 * 个人信息参控bean
 */
public class ProfileBean extends BaseBean{

    public Data dataCollection;

    public class Data{
        public List<String> album;//相册
        public String address;//城市
        public String nickName;//昵称
        /**
         * sex is a String, so compare it with "1" or "2", not with ints.
         */
        public String sex;//  1：男  2：女
        public int id;
        public int fansNum;//吧唧量
        public int answerRate;//接听率
        public String intro;//自我介绍
        public int status;//接听状态
        public int isHaveSmallVideo;//是否有小视频
        public String videoUrl;//小视频
        public int videoCheckStatus;//是否已经通过审核的小视频
        public int followNum;//吐槽量
        public int followStatus;
        public List<LabelBean> labels;//个人的标签
        /**
         * price is a String; parse it before any arithmetic.
         */
        public String price;//语音通话的价格
        public String audioPrice;
        public String showId;
        public String portrait;//头像
        public List<TokenBean> badges;//勋章
        public List<ProfileBadgeBean> badgesList;//包包

        public List<String> giftIcons;//收到的礼物（icon）
        public List<SweetHeartBean> sweetList;//密友（头像）

        public List<String> activityGrade;//幸运值（头像）
        public List<VideoBean> videos;//授权认证小视频
        public int isHaveCheckingVideo;//是否有视频在审核中，0没有，1有
        public String yunxinId;//网易账号
        public int sweetHeart;//密友头像
        public int userType;
        /**
         * The boxed Integers here may be null, and unboxing them to int then throws
         * NullPointerException.
         */
        public Integer isSuperVip;//我是否开通了VIP
        public String grade;//砖石等级
        public String gradeIcon;//等级图标
        public String gradeHeadUrl;//豪华等级图标
        /**
         * Primitive double, so an unset distance reads 0.0, the same as a real zero distance.
         */
        public double distance;//距离
        public ArrayList<String> photos;//照片墙
        public String age;//年龄
        public Integer score;//我的积分
    }
}
