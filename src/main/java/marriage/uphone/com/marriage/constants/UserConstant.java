/*
 * Gathers user-related constants: int codes for order types, user states, gift display kinds and a
 * few message kinds, plus String key names for user fields such as id, session, nickname, VIP
 * flags and push settings. Code that matches on a key sees its text, not its constant name, so
 * editing a value breaks any lookup made with the old text.
 */
package marriage.uphone.com.marriage.constants;

/**
 * Every member is public static final; there is no instance state.
 */
public class UserConstant {

    //阿哥足迹订单类型
    public static final int VIDEO_ORDER = 1;//1:视频订单
    /**
     * Order types are only 1 and 2; no constant here covers any other value.
     */
    public static final int VOICE_ORDER = 2;//2:语讯订单


    //关系名称
    public static final String CHAT_NAME = "chat_name";

    //用户id
    public static final String USER_ID = "userId";

    //成为用户类型
    public static final String USER_TYPE = "user_type";

    //用户是否补全个人资料
    public static final String USER_IS_PERFECT = "user_is_perfect";

    //用户补全个人资料===>性别
    public static final String USER_IS_PERFECT_SEX = "user_is_perfect_sex";

    //用户补全个人资料===>年龄
    public static final String USER_IS_PERFECT_AGE = "user_is_perfect_age";

    //用户icon
    public static final String USER_ICON = "user_portrait";

    //用户textName昵称
    public static final String USER_NICKNAME = "user_nickname";

    //用户是否是Vip
    public static final String USER_IS_VIP = "user_vip";

    //用户生日
    public static final String USER_BIRTHDAY = "user_birthday";

    //用户介绍
    public static final String USER_INTRODUCE = "user_introduce";

    //用户性别
    public static final String USER_SEX= "user_sex";

    //用户级别
    public static final String USER_GRADE = "user_grade";

    //用户session
    public static final String USER_SESSION = "session";

    //    云信ID
    public static final String YUNXINACCID = "user_yunxinAccid";

    /**
     * The text differs from YUNXINACCID's "user_yunxinAccid", so a lookup under one key never
     * finds a value stored under the other.
     */
    public static final String OLD_YUNXINACCID = "yunxinAccid";

    //用户绑定手机号
    public static final String USER_BIND_PHONE = "user_bind_phone";

    //用户是否绑定手机号
    public static final String USER_IS_BIND = "user_is_bind";

    public static final String USER_IS_SHOW_INVITE="user_is_show_invite";

    /**
     * The constant names mix case, but both key values are all lower case, and they differ only by
     * the "supper_" part.
     */
    public static final String USER_IS_GiVE_VIP="user_give_vip";
    public static final String USER_IS_GiVE_SUPPER_VIP="user_give_supper_vip";

    //用户的等级标志
    public static final String USER_GRADE_HEADURL = "gradeHeadUrl";

    //用户展示的ID
    public static final String USER_SHOW_ID = "user_show_Id";

    /**
     * 未点亮头像
     */
    public static final  String STEALTH="1";

    /**
     * 点亮头像
     */
    public static final  String UNSTEALTH="2";

    //用户从未出现过（也就是第一次上传头像）
    public static final int USER_STATE_0=0;
    //用户已开通Vip
    public static final int USER_STATE_1=1;
    //用户未已开通Vip,但是已过Vip访问期
    public static final int USER_STATE_2=2;
    //team不存在
    public static final int USER_STATE_3=3;
    //非vip用户，没有激活
    public static final int USER_STATE_4=4;
    //非vip用户，第三方一直返回钱空（说明此用户在团队当中已经存在钱空信息）
    public static final int USER_STATE_99=99;

    //Vip的type
    public static final String USER_TYPE_BUYER="0";

    //阿哥录制的随机视频
    public static final String VIDEO_MISIC="video_music";

    //阿哥录制视频的音量
    public static final String VIDEO_MISIC_VOLUME="video_music_volume";

   //推送是使用的厂商
    public static final String PUSH_FIRM="push_firm";

   //推送的自定义参数
    public static final String CUSTOM_DATA="data";

    /**
     * Read together with CUSTOM_DATA as the key names for the push message's custom parameters.
     */
    public static final String CUSTOM_TYPE="type";

    //推送的token
    public static final String PUSH_TOKEN="push_token";

    //刷新用户信息
    public static final String USER_IF_FLUTTER="user_if_flutter";

    //用户邀请码
    public static final String USER_INVITE_CODE="user_invite_code";

    //用户头像是否完善
    public static final String USER_IS_PHOTO_PERFECT="isPhotoPerfect";
    //用户个人视频认证是否完善
    public static final String USER_IS_VIDEO_PERFECT="isVideoPerfect";

    //显示赠送礼物的动画需要
    //连送 (有数量)
    public static final int GIFT_COMBO = 1;
    //空投 (玫瑰花)
    public static final int GIFT_FULL_COMBO=2;
    //唯一 不可连送 非空投
    public static final int GIFT_OTHER=4;
    //   这是除了礼物以外的东西
    public static final int GIFT_FULL_OTHER=5;

    /**
     * Message kind codes 20, 10 and 11 don't overlap the gift display codes 1, 2, 4 and 5, so one
     * int field could hold either set without a clash.
     */
    public static final int LOBO_VIDEO=20;
    public static final int LOBO_SYS_EVENT=10;
    public static final int LOBO_SYS_TEXT=11;

}
