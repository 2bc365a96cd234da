/*
 * Declares the string keys for usage-statistics events, grouped by screen under the section
 * headers, plus one static method, onTrack, that takes a context, an event key and an integer
 * value. Each key is a static final String set from a literal, so Java inlines its value into
 * calling classes at compile time, and changing a value needs those callers recompiled. The value,
 * not the constant's name, is what a caller passes as the key, and two constants with the same
 * value could not be told apart once passed. onTrack reads none of its three arguments, so a call
 * with any key has no effect.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;

/**
 * Holds only static members, so callers use it without an instance.
 */
public class TrackEvent {

//    我的页面
    public static final String TRACK_MY_CLICK                   = "my_click";                   // 我的页面点击统计
    /**
     * In this group the values are lowercase words joined by underscores, and most of them end in
     * _click.
     */
    public static final String TRACK_EXIT_LOGON                 = "exit_logon";                 // 退出登录
    /**
     * The value is user_protocol, so code using this constant passes user_protocol; renaming the
     * constant leaves the key unchanged, while editing the string changes it.
     */
    public static final String TRACK_USER_LISENCE               = "user_protocol";              // 用户协议
    public static final String TRACK_GET_BACK_PASSWORD          = "get_back_password";          // 找回密码页面

//    个人中心页面
    public static final String TRACK_PROFITS_CLICK              = "profits_click";              // 收益统计点击
    /**
     * The profit keys share the profits_ prefix, so a prefix match on profits_ selects this whole
     * group.
     */
    public static final String TRACK_PROFITS_DETAILS_CLICK      = "profits_details_click";      // 收益详情
    public static final String TRACK_PROFITS_BILL_CLICK         = "profits_bill_click";         // 账单
    public static final String TRACK_PROFITS_BILL_LIST_CLICK    = "profits_bill_list_click";    // 账单列表
    public static final String TRACK_PROFITS_WITHDRAW_CLICK     = "profits_withdraw_click";     // 提现
    public static final String TRACK_PROFITS_PROBLEM_CLICK      = "profits_problem_click";      // 收益问题
    public static final String TRACK_FANS_LIST_CLICK            = "fans_list_click";            // 粉丝列表
    public static final String TRACK_FOLLOW_LIST_CLICK          = "follow_list_click";          // 关注列表
    /**
     * Kept apart from the follow-list key above, so opening the follow list and cancelling a
     * follow in it are counted as two events.
     */
    public static final String TRACK_FOLLOW_LIST_CANCEL_CLICK   = "follow_list_cancel_click";   // 关注列表取消关注
    public static final String TRACK_BLACKLIST_CLICK            = "blacklist_click";            // 黑名单
    public static final String TRACK_PERSONAL_IMAGE_CLICK       = "personal_image_click";       // 编辑个人形象
    public static final String TRACK_INVITE_LIST_CLICK          = "invite_list_click";          // 邀请列表点击
    public static final String TRACK_REWARD_LIST_CLICK          = "reward_list_click";          // 奖励列表点击
    /**
     * The value carries no screen prefix, so nothing in the key itself ties it to the
     * personal-center group.
     */
    public static final String TRACK_SKIP_CLICK                 = "skip_click";                 // 跳过引导页

//    基本信息页面
    public static final String TRACK_NICKNAME_REVISE_CLICK      = "nickname_revise_click";      // 修改昵称
    /**
     * The nickname, sex and age keys end in _revise_click, but the synopsis key below ends in
     * _revise with no _click, so a filter on _revise_click misses it.
     */
    public static final String TRACK_SEX_REVISE_CLICK           = "sex_revise_click";           // 修改性别
    public static final String TRACK_AGE_REVISE_CLICK           = "age_revise_click";           // 修改年龄
    public static final String TRACK_SYNOPSIS_REVISE            = "synopsis_revise";            // 个人简介

//    我的收益
    public static final String TRACK_SHARES_CLICK               = "shares_click";               // 收益页面
    /**
     * Shares the _withdraw_click ending with profits_withdraw_click; a suffix match on
     * withdraw_click catches both.
     */
    public static final String TRACK_SHARES_WITHDRAW_CLICK      = "shares_withdraw_click";      // 分享赚钱页面：提现

//    黑名单列表
    public static final String TRACK_BLACKLIST_DELETE_CLICK     = "blacklist_delete_click";     // 黑名单列表:取消拉黑

//    意见反馈
    public static final String TRACK_FEEDBACK_CLICK             = "feedback_click";             // 意见反馈点击
    public static final String TRACK_SUBMIT_FEEDBACK            = "submit_feedback";            // 意见反馈页提交

//    版本更新
    public static final String TRACK_SOFTWARE_UPDATE_CLICK      = "software_update_click";      // 软件更新页面

//    设置
    public static final String TRACK_CLEAN_UP_CACHING           = "clean_up_caching";           // 清除缓存
    public static final String TRACK_PUSH_SETTING_CLICK         = "push_setting_click";         // 推送设置

//    个人相册编辑
    public static final String TRACK_PHOTO_ALBUM_EDIT_CLICK     = "photo_album_edit_click";     // 确认保存按钮点击
    public static final String TRACK_SLIDE_ALBUM                = "slide_album";                // 滑动相册

//    登录
    public static final String TRACK_PASSWORD_LOGIN_CLICK       = "password_login_click";       // 密码登录
    /**
     * One key for each login method, plus a separate key for closing the login page.
     */
    public static final String TRACK_CODE_LOGIN_CLICK           = "code_login_click";           // 验证码登录
    public static final String TRACK_QQ_LOGIN_CLICK             = "qq_login_click";             // qq登录
    public static final String TRACK_WECHAT_LOGIN_CLICK         = "wechat_login_click";         // 微信登录
    public static final String TRACK_CLOSE_LOGIN_CLICK          = "close_login_click";          // 关闭登录页面

//    分享
    public static final String TRACK_QQ_SHARES_CLICK            = "qq_shares_click";            // qq好友分享
    /**
     * One key for each share channel; qq_shares_click and qzone_shares_click differ only in the
     * channel word.
     */
    public static final String TRACK_QZONE_SHARES_CLICK         = "qzone_shares_click";         // qq空间分享
    public static final String TRACK_WECHAT_SHARES_CLICK        = "wechat_shares_click";        // 微信好友分享
    public static final String TRACK_WECHAT_PATH_SHARES_CLICK   = "wechat_path_shares_click";   // 微信朋友圈分享
    public static final String TRACK_WEIBO_SHARES_CLICK         = "weibo_shares_click";         // 微博分享
    public static final String TRACK_INVITING_CODE_CLICK        = "inviting_code_click";        // 邀请码点击

//    邀请码输入
    public static final String TRACK_INVITING_CODE_INPUT_SUBMIT = "inviting_code_input_submit"; // 邀请码提交成功
    /**
     * Submit and close are separate keys, so leaving the input page is counted apart from a
     * successful submit.
     */
    public static final String TRACK_INVITING_CODE_INPUT_CLOSE  = "inviting_code_input_close";  // 邀请码输入后关闭页面

//    视频匹配
    public static final String TRACK_B_TOP_TAG_CLICK            = "b_top_tag_click";            // 随机匹配页-小咖秀搜索点击“找同城”标签
    /**
     * The b_ keys here and the c_ keys below pair up by suffix (top_tag_click, list_tag_click,
     * top_list_click, connect_click, hung_up_click, shares_money_click), so the same action is
     * counted per side by its first letter.
     */
    public static final String TRACK_B_LIST_TAG_CLICK           = "b_list_tag_click";           // 随机匹配页-小咖秀列表点击“找同城”标签
    public static final String TRACK_B_TOP_LIST_CLICK           = "b_top_list_click";           // 随机匹配页-小咖秀顶部列表点击“找活动”按钮
    public static final String TRACK_B_CONNECT_CLICK            = "b_connect_click";            // B端-主播与用户连线点击
    public static final String TRACK_B_HUNG_UP_CLICK            = "b_hung_up_click";            // B端-主播在与用户连线时点击挂断
    public static final String TRACK_B_SHARES_MONEY_CLICK       = "b_shares_money_click";       // B端-随机匹配页-小咖秀点击“分享赚钱”窗口“我想赚更多钱”按钮
    public static final String TRACK_C_TOP_TAG_CLICK            = "c_top_tag_click";            // C端-噜哆列表-点击第一个tab“找同城”标签
    public static final String TRACK_C_LIST_TAG_CLICK           = "c_list_tag_click";           // C端-噜哆列表-点击"找同城"按钮
    public static final String TRACK_C_TOP_LIST_CLICK           = "c_top_list_click";           // C端-噜哆列表-顶部右上角点击“找活动”按钮
    public static final String TRACK_C_CONNECT_CLICK            = "c_connect_click";            // C端-用户与主播连线点击连线按钮
    public static final String TRACK_C_HUNG_UP_CLICK            = "c_hung_up_click";            // C端-用户与主播连线点击挂断按钮
    public static final String TRACK_C_SHARES_MONEY_CLICK       = "c_shares_money_click";       // C端-主页点击Tab“随机匹配”标签，点击“分享赚钱”窗口“赚更多钱”按钮
    /**
     * show_call_click and show_profile_click have neither a b_ nor a c_ prefix, so they are not
     * split by side.
     */
    public static final String TRACK_SHOW_CALL_CLICK            = "show_call_click";            // 呼叫点击
    public static final String TRACK_SHOW_PROFILE_CLICK         = "show_profile_click";         // 资料点击

//    未编辑照片进入相册
    public static final String TRACK_PHOTO_WAIT_EDIT_CLICK      = "photo_wait_edit_click";      // 未编辑的自己的相册条目点击
    public static final String TRACK_ALBUM_WAIT_DELETE_CLICK    = "album_wait_delete_click";    // 相册条目删除点击

//    支付宝绑定
    public static final String TRACK_ALIPAY_BINDING             = "alipay_binding";             // 支付宝绑定
    /**
     * Automatic binding, manual binding and unbinding are three distinct values.
     */
    public static final String TRACK_ALIPAY_MANUAL_BINDING      = "alipay_manual_binding";      // 支付宝手动绑定
    public static final String TRACK_ALIPAY_UNBIND              = "alipay_unbind";              // 解绑支付宝

//    私聊页
    public static final String TRACK_CHAT_DELETE_CLICK          = "chat_delete_click";          // 删除私聊记录
    /**
     * The chat keys pair a _click for choosing a message type with a _play for viewing it, for
     * example voice_message_click and voice_message_play.
     */
    public static final String TRACK_CHAT_CLICK                 = "chat_click";                 // 私聊
    public static final String TRACK_EXPRESSION_CLICK           = "expression_click";           // 表情
    public static final String TRACK_GIFT_CLICK                 = "gift_click";                 // 礼物
    public static final String TRACK_PHOTOGRAPH_MESSAGE_CLICK   = "photograph_message_click";   // 拍照
    public static final String TRACK_PICTURE_MESSAGE_CLICK      = "picture_message_click";      // 图片
    public static final String TRACK_PICTURE_MESSAGE_PLAY       = "picture_message_play";       // 查看大图
    public static final String TRACK_VOICE_MESSAGE_CLICK        = "voice_message_click";        // 语音
    public static final String TRACK_VOICE_MESSAGE_PLAY         = "voice_message_play";         // 语音播放
    public static final String TRACK_VIDEO_MESSAGE_CLICK        = "video_message_click";        // 视频消息
    public static final String TRACK_VIDEO_MESSAGE_PLAY         = "video_message_play";         // 视频播放
    public static final String TRACK_RECORD_VIDEO_PERSONAL      = "record_video_personal";      // 相册小视频
    /**
     * The value is upload_video_personal, which shares its _video_personal ending with
     * record_video_personal above.
     */
    public static final String TRACK_UPLOAD_VIDEO_PRESONAL      = "upload_video_personal";      // 上传小视频
    public static final String TRACK_PORTRAIT_MESSAGE_CLICK     = "portrait_message_click";     // 头像点击-私聊页

//    视频聊天
    public static final String TRACK_VAGUE_CLICK                = "vague_click";                // 视频聊天页高斯模糊
    /**
     * recharge_video_click is also the ending of popup_recharge_video_click further down, so a
     * suffix match on recharge_video_click returns both events.
     */
    public static final String TRACK_RECHARGE_VIDEO_CLICK       = "recharge_video_click";       // 视频聊天-余额不足提示框，充值点击
    public static final String TRACK_GIFTS_VIDEO_CLICK          = "gifts_video_click";          // 视频聊天-礼物按钮点击
    public static final String TRACK_BEAUTY_VIDEO_CLICK         = "beauty_video_click";         // 视频聊天-美颜按钮点击
    public static final String TRACK_SMALL_VIDEO_CLICK          = "small_video_click";          // 视频聊天-小视频按钮点击
    public static final String TRACK_CAMERA_SWITCH_VIDEO_CLICK  = "camera_switch_video_click";  // 视频聊天-摄像头切换按钮点击
    /**
     * The value is microphone_video_click, so it follows the _video_click ending of its neighbours
     * even though the constant name has no VIDEO.
     */
    public static final String TRACK_MICROPHONE_CLICK           = "microphone_video_click";     // 视频聊天-麦克风开关按钮点击
    /**
     * ad_click is also the ending of popup_ad_click below, so a suffix match on ad_click counts
     * both.
     */
    public static final String TRACK_AD_CLICK                   = "ad_click";                   // 视频聊天页面-广告图点击
    public static final String TRACK_RECHARGE_AGAIN_VIDEO_CLICK = "recharge_again_video_click"; // 视频聊天-充值去性别页面点击“充值”按钮
    public static final String TRACK_VIDEO_CHAT_MESSAGE_CLICK   = "video_chat_message_click";   // 视频聊天评论后-私聊点击
    public static final String TRACK_VIDEO_CHAT_PROFILE_CLICK   = "video_chat_profile_click";   // 视频聊天评论后-头像点击
    public static final String TRACK_IM_TAG_CLICK               = "im_tag_click";               // 消息小页面-点击第三个tab标签“小coffee”
    public static final String TRACK_VIDEO_CLOSE_CLICK          = "video_close_click";          // 视频聊天关闭按钮点击
    /**
     * The value is video_paly_click, which is not the same spelling as the constant name; an event
     * search must use that exact string.
     */
    public static final String TRACK_VIDEO_PLAY_CLICK           = "video_paly_click";           // 视频播放
    public static final String TRACK_VIDEO_REPORT_CLICK         = "video_report_click";         // 视频评价

//    新增埋点
    public static final String TRACK_SWITCH_DISTRUB             = "home_doNotSwitchClick";      // 匹配/噜哆首个tab：免打扰按钮点击
    public static final String TRACK_HOME_RECOMMEND_CLICK       = "home_recommend_click";       // 匹配/噜哆首个tab：首页推荐点击
    public static final String TRACK_HOME_TAG_CLICK             = "home_tag_click";             // 匹配/噜哆首个tab：首页话题选择点击
    public static final String TRACK_SEARCH_ICON_CLICK          = "search_icon_click";          // 匹配/噜哆首个tab：首页搜索icon
    public static final String TRACK_SEARCH_TAG_CLICK           = "search_tag_click";           // 匹配/噜哆首个tab：首页搜索话题标签tab
    public static final String TRACK_SEARCH_RESULT_CLICK        = "search_result_click";        // 匹配/噜哆首个tab：首页搜索结果头像点击
    /**
     * The follow and unfollow values end in _follow and _unfollow, without the _click that the
     * constant names carry.
     */
    public static final String TRACK_SEARCH_RESULT_FOLLOW_CLICK = "search_result_follow";       // 匹配/噜哆首个tab：首页搜索结果关注点击
    public static final String TRACK_SEARCH_RESULT_UNFOLLOW_CLICK = "search_result_unfollow";       // 匹配/噜哆首个tab：首页搜索结果关注取消点击
    public static final String TRACK_PHOTO_PROFILE_CLICK        = "photo_profile_click";        // 匹配/噜哆首个tab：首页头像点击
    public static final String TRACK_FOLLOW_PROFILE_CLICK       = "follow_profile_click";       // 匹配/噜哆首个tab：首页关注点击
    public static final String TRACK_BANNER_ALL_CLICK           = "banner_all_click";           // 匹配/噜哆首个tab：首页全部banner点击
    public static final String TRACK_SEND_MESSAGE_PROFILE_CLICK = "send_message_profile_click"; // 匹配/噜哆首个tab：首页点击私信
    public static final String TRACK_CANCEL_PROFILE_CLICK       = "cancel_profile_click";       // 用户信息：用户点击取消按钮
    public static final String TRACK_REPORT_PROFILE_CLICK       = "report_profile_click";       // 用户信息：用户点击举报
    /**
     * The value is join_blacklist_profile_click, which does not spell the word the same way as the
     * constant name.
     */
    public static final String TRACK_JION_BLACKLIST_PROFILE_CLICK = "join_blacklist_profile_click"; // 用户信息：点击拉黑
    public static final String TRACK_NUMBER_BINDING_CLICK       = "number_binding_click";       // 设置：点击手机号绑定
    /**
     * This is the person_center_ counterpart of home_doNotSwitchClick, so the same do-not-disturb
     * toggle is counted separately on each screen; its values use person_center_, not
     * personal_center_.
     */
    public static final String TRACK_PERSONAL_CENTER_SWITCH_DISTRUB_CLICK = "person_center_doNotSwitchClick";       // 个人中心：免打扰按钮点击
    public static final String TRACK_PERSONAL_CENTER_SETTINGS_CLICK = "person_center_setting_click";  // 个人中心：点击设置按钮
    public static final String TRACK_PERSONAL_CENTER_RECHARGE_CLICK = "person_center_recharge_click";  // 个人中心：点击充值按钮
    public static final String TRACK_SCORE_MARKET_CLICK         = "score_market_click";         // 设置页面：去应用商店评分按钮点击
    /**
     * recharge_im_click and send_gifts_im_click end in _im_click, which keeps them apart from the
     * video-chat recharge and gift keys.
     */
    public static final String TRACK_RECHARGE_IM_CLICK          = "recharge_im_click";          // 私聊页面-余额过低弹窗，充值点击
    public static final String TRACK_SEND_GIFTS_IM_CLICK        = "send_gifts_im_click";        // 私聊页面-余额过低弹窗，赠送礼物点击
    public static final String TRACK_POPUP_AD_CLICK             = "popup_ad_click";             // 匹配/噜哆首个tab：推广弹窗点击
    public static final String TRACK_POPUP_AD_SHUT              = "popup_ad_shut";              // 匹配/噜哆首个tab：推广弹窗关闭
    public static final String TRACK_POPUP_RECHARGE_VIDEO_CLICK = "popup_recharge_video_click"; // 视频聊天页面：视频聊天-余额不足提示框，赠送礼物点击
    public static final String TRACK_PORTRAIT_FANS_LIST_CLICK   = "portrait_fans_list_click";   // 我的：粉丝列表头像点击
    public static final String TRACK_PORTRAIT_FOLLOW_LIST_CLICK = "portrait_follow_list_click"; // 我的：关注列表头像点击
    public static final String TRACK_FANS_LIST_FOLLOW_CLICK     = "fans_list_follow_click";     // 我的：粉丝列表关注点击
    /**
     * The capital S in Secretary is part of the key; this value and the certification key below
     * end in _clicked, not _click.
     */
    public static final String TRACK_LIAOBO_SMALL_SECRETARY_CLICKED = "liaobo_small_Secretary_clicked"; // 消息页面-点击噜啵小秘书
    public static final String TRACK_APLLY_MASTER_CERTIFICATION_CLICK = "apply_master_certification_clicked"; // 我的-点击申请大师认证
    /**
     * The value has no _click ending, so filters that match on _click miss it.
     */
    public static final String TRACK_MESSAGE_SEND_OUT            = "message_send_out";           // 私聊页面：发送消息

    /**
     * 埋点统计，当前为空实现，不做任何上报
     */
    public static void onTrack(Context context, String trackEvent, int value) {
    }

}
