/*
 * Builds the server addresses the app uses as strings, each made by concatenating a path onto a
 * base read from MyApplication when the class is first loaded. Most endpoints hang off BASE_URL,
 * one callback path uses CALLBACK_URL, the page addresses use BASE_H5_URL, and a few third-party
 * addresses are absolute. Every derived field is computed once, in textual order, during class
 * initialization, so the bases and APP_NAME must stay declared above their users. MyApplication
 * must be able to supply all its values and a context at that moment.
 */
package marriage.uphone.com.marriage.config;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;

/**
 * 服务器的对应断点
 */
public class ServerConfig {
    /**
     * Read once at class load and joined to each path with no separator, so the value must end
     * with '/'; a base "B/" gives LOGIN_URL "B/user/userLogin/login". The field is not final, but
     * reassigning it later leaves every string already built from it unchanged.
     */
    public static String BASE_URL = MyApplication.getBaseProperties();
    public static String SOCKET_URL = MyApplication.getSocketProperties();
    public static String CALLBACK_URL = MyApplication.getCallbackProperties();
    /**
     * Source for every H5 page address below; VIP_H5 and RECHARGE_H5 first strip "/#" from it, the
     * other pages use it unchanged.
     */
    public static String BASE_H5_URL = MyApplication.getH5Properties();
    public static String ROOM_ID = MyApplication.getRoomIdProperties();
    /**
     * Calls getContext() during class initialization, so the application context must already
     * exist when any ServerConfig field is first read; if it is null the call throws and the whole
     * class fails to initialize. The app name resource is appended as-is, with no URL encoding,
     * after a leading '?'.
     */
    public static String APP_NAME = "?appname=" + MyApplication.getContext().getString(R.string.app_name);

    /**
     * The only endpoint built on CALLBACK_URL instead of BASE_URL, so it follows a separate base
     * setting.
     */
    public static final String VIDEO_POLICY_MEDIO = CALLBACK_URL + "ordergreen/callback" ; //回调接口
    public static final String LOGIN_URL = BASE_URL + "user/userLogin/login"; // 注册登录 手机号接口
    public static final String SHORTCUT_LOGIN_URL = BASE_URL + "user/oneLogin/login"; // 一键登录
    public static final String SMS_URL = BASE_URL + "user/userLogin/sendSmsCode"; // 发送短信验证码
    public static final String SMS_URL_COMPEL = BASE_URL + "user/userLogin/sendSmsCodeOnly"; // 发送短信验证码
    public static final String SEARCH_URL = BASE_URL + "user/searchUser"; // 搜索用户（包括女主播和普通用户）账号
    /**
     * Resolves to the same path as BALANCE_URL; the two are independent strings, so editing one
     * does not change the other.
     */
    public static final String GET_USER_MONEY =BASE_URL + "user/userCenter/getUserMoney.do" ;//启动获取用户金额
    public static final String GET_LABELS_URL =BASE_URL + "user/userCenter/getLabels" ;//获取配置标签
    public static final String RANDOM_ANCHOR_URL =BASE_URL + "user/sellerCenter/randomAnchor" ;  //随机推荐主播
    public static final String CREATE_ORDER_URL =BASE_URL + "order/createOrder.do"; //下订单
    public static final String CREATE_IM_ORDER_URL =BASE_URL + "im/createImOrder.do"; //im打招呼
    public static final String ORDER_HEART_BEAT_URL =BASE_URL + "order/startOrder.do"; //开始计费
    public static final String RECHARGE_LIST_URL =BASE_URL + "basic/recharge/findMoneyList.do"; //获取充值列表
    public static final String GET_VIP_STATE =BASE_URL + "user/userCenter/getVipChannelBuyInfoVo"; //获取vip价格、赠送钻石数量和是否自定义
    public static final String GET_GAVE_VIP =BASE_URL + "user/userCenter/getGiveVip.do"; //赠送vip天数
    public static final String GET_VIP_LIST =BASE_URL + "user/userCenter/getBaseVipConfig"; //获取VIP列表（第二版）
    public static final String GIFT_LIST_URL =BASE_URL + "gratuity/gratuity/findAllGratuity"; //获取礼物列表
    public static final String GET_CALL_MSG_TIME =BASE_URL + "order/getDurationByUserId.do"; //获取本次通话消息
    public static final String GET_RECEIVE_GIFTS =BASE_URL + "gratuity/gratuity/getGifts" ; //获取收到的礼物接口
    public static final String SEND_GIFT_URL =BASE_URL + "gratuity/createOrder.do"; //礼物接口
    public static final String BALANCE_URL =BASE_URL + "user/userCenter/getUserMoney.do"; //获取余额
    public static final String WECHAT_ORDER_SIGN =BASE_URL + "finance/sign/getWechatSignAll.do"; //微信订单签名
    public static final String ALIPAY_ORDER_SIGN =BASE_URL + "finance/sign/getAlipaySignAll.do"; //支付宝订单签名
    public static final String PAY_TYPE =BASE_URL + "basic/payEnable/findByType.do" ;//获取支付类型
    public static final String USER_PROFILE =BASE_URL + "user/userCenter/profileVo610" ;//获取资料卡
    public static final String GET_USER_OVER_HISTORY = BASE_URL + "user/getUserOverHistory.do" ; //获取账单记录
    public static final String MODIFICATION_NAME = BASE_URL + "user/saveUserRemarksInfo.do" ; //修改名字或者备注
    public static final String GET_USER_REMARKS_INFO = BASE_URL + "user/getUserRemarksInfo.do" ; //获取名字或者备注
    public static final String VIDEO_BGM = BASE_URL + "user/userMusic/queryBGMList.do" ; //背景音乐
    public static final String QUERY_AUDIT_SATUS = BASE_URL + "basic/version/queryAuditSatus" ; //是否在审核状态
    public static final String USER_HEAD_PORTRAIT = BASE_URL + "user/userCenter/getPortrait.do" ; //获取头像（返回基础资料卡）。
    public static final String UPLOAD_HEAD_PORTRAIT = BASE_URL + "user/userCenter/uploadPortrait.do" ; //上传头像
    /**
     * Same path as DELETE_ALBUMS further down; both fields must be changed together to move that
     * route.
     */
    public static final String DELETE_ALBUMS_PHOTO = BASE_URL + "user/userCenter/deletePhotos.do" ; //删除相册照片
    public static final String UPLOAD_ALBUMS_PHOTO = BASE_URL + "user/userCenter/uploadPhotos.do" ; //上传相册照片
    public static final String BILL_LIST = BASE_URL + "order/order/getUserAll.do" ; //获取通话记录
    public static final String SHORT_VIDEO_SIGN = BASE_URL + "vod/videoCenter/getUploadSignature.do" ; //获取上传短视频的签名
    public static final String UPLOAD_SHORT_VIDEO = BASE_URL + "vod/videoCenter/uploadVideo.do" ; //添加上传视频审核记录
    public static final String EDIT_INFORMATION = BASE_URL + "user/userCenter/editData.do" ; //编辑用户信息
    public static final String INVITATION_CODE = BASE_URL + "user/shareCenter/saveShare.do" ; //绑定邀请码
    public static final String SWEET_RANKING = BASE_URL + "user/userCenter/profileVo340/sweetRanking" ; //甜蜜榜
    public static final String VALID_ORDER = BASE_URL + "order/validOrder.do" ; //判断用户或主播数据是否正常
    public static final String UPLOAD_LBS = BASE_URL + "user/userLogin/uploadAddress.do" ; //上传经纬度
    public static final String USER_PERSONAL_INFO = BASE_URL + "user/userCenter/getUserInfo.do" ;  //获取个人信息(用于二级列表)（部分顶部栏）
    public static final String USER_BLACKLIST = BASE_URL + "relationship/blackCenter/getBlacks.do";  //获取黑名单列表
    public static final String USER_BLOCK_OR_REMOVE_BLACKLIST = BASE_URL + "relationship/blackCenter/black.do";  //拉黑或取消拉黑用户
    public static final String USER_RELATION_ONLINE_NOTIFY = BASE_URL + "user/userSetting/followNotify.do"; //设置关注开播通知
    public static final String USER_FOLLOW_AND_FANS = BASE_URL + "relationship/followCenter/getFollows.do"; //请求关注列表
    public static final String USER_FOLLOW_OR_REMOVE = BASE_URL + "relationship/followCenter/follow.do";  //点击关注或者取关操作
    public static final String USER_BIND_PHONE = BASE_URL + "user/userLogin/bindPhone.do"; //提交绑定手机号
    public static final String USER_BIND_PHONE_COMPEL = BASE_URL + "user/userLogin/ForceBindPhone.do"; //提交强制绑定手机号
    public static final String HOME_POPUP_ADCEERT = BASE_URL + "mapper/advert/getPopupAdvert"; //获取首页弹出广告
    /**
     * The only BASE_URL path here with an extra "zuul/" segment, giving base +
     * "zuul/user/sellerCenter/uploadVideo.do".
     */
    public static final String USER_AUTH_VIDEO = BASE_URL + "zuul/user/sellerCenter/uploadVideo.do"; //提交个人视频认证
    public static final String SHARE_GET_URL = BASE_URL + "user/shareCenter/getShareUrl";  //获取分享链接
    public static final String REPORT_PROFILE = BASE_URL + "postsales/complaintUser/insertComplaintProfile.do";  //个人资料举报提交
    public static final String REPORT_VIDEO = BASE_URL + "postsales/complaintOrder/insertOrderComplaint.do";  //举报提交
    public static final String ALIPAY_AUTH_BIND_SIGN = BASE_URL + "user/alipayCenter/getLoginSign.do";  //获取支付宝绑定信息
    public static final String ALIPAY_AUTH_AUTO_BIND = BASE_URL + "user/alipayCenter/bindAlipay.do";  //绑定支付宝
    public static final String ALIPAY_UNBIND = BASE_URL + "user/alipayCenter/unbindAlipay.do";  //解除支付宝绑定
    public static final String ALIPAY_MANUAL_BIND = BASE_URL + "user/alipayCenter/manualBindAlipay.do";  //手动绑定用户支付宝
    public static final String REPORT_REASON_LIST = BASE_URL + "postsales/complaint/getComplaintConfig.do";  //举报列表获取
    public static final String VIDEO_POLOCY = BASE_URL + "order/ordergreen/getpolicy.do"; //获取通道签名
    public static final String USER_FORGET_PASSWORD = BASE_URL + "user/userLogin/updatePwd"; //更改密码
    public static final String USER_RANKING_PROJECT = BASE_URL + "mapper/menu/getRankList"; //请求排行榜上方目录
    /**
     * Kept beside USER_RANKING_PROJECT with a different path, and both carry the same description;
     * the field chosen, not the comment, decides which server route is called. The same holds for
     * the two ranking detail fields below.
     */
    public static final String USER_NEW_RANKING_PROJECT = BASE_URL + "mapper/rank/rankingListMenu"; //请求排行榜上方目录
    public static final String USER_RANKING_DETAILS = BASE_URL + "mapper/list/getRankData"; //请求排行榜页面列表信息
    public static final String USER_NEW_RANKING_DETAILS = BASE_URL + "mapper/rank/list"; //请求排行榜页面列表信息
    public static final String VIDEO_SHOW_LIST = BASE_URL + "vod/videoCenter/queryVideoShow"; //获取视频秀列表
    public static final String VIDEO_SHOW_ONLINE_LIST = BASE_URL + "vod/videoCenter/queryVideoShowNew"; //获取视频秀在线列表
    public static final String VIDEO_SHOW_PRAISE = BASE_URL + "vod/videoCenter/praiseVod.do"; //视频秀点赞
    public static final String USER_HOME_PROJECT = BASE_URL + "mapper/menu/getHomeList"; //请求首页分类目录
    public static final String USER_HOME_PROJECT_DETAILS = BASE_URL + "mapper/list/getHomeData"; //请求首页分类目录下的主播信息
    public static final String USER_HOME_TOP_DETAILS = BASE_URL + "mapper/home/custom/getRandom"; //请求首页顶部推荐列表
    public static final String USER_SPLASH_REQUEST = BASE_URL + "mapper/advert/getSplash"; //请求开屏广告信息
    public static final String USER_SUSPEND_BANNER_LIST = BASE_URL + "mapper/advert/getBannerListAll";  //请求开屏和悬浮框数据接口
    public static final String USER_BANNER_LIST = BASE_URL + "mapper/advert/getBannerList"; //获取banner数据
    public static final String USER_SET_PRICE = BASE_URL + "user/userCenter/updatePrice.do";  //设置电话服务个人售价
    public static final String USER_GET_PRICE_LIST = BASE_URL + "user/userCenter/getPrices.do";  //获取可选的主播价格
    public static final String USER_VERSION_CHECK = BASE_URL + "basic/version/checkVersion";  //APP版本检测更新
    public static final String USER_SET_PWD = BASE_URL + "user/userSetting/modifyPwd.do";  //设置密码
    public static final String USER_ONLINE_NOTIFY = BASE_URL + "user/userCenter/acceptOnlineRemind.do";  //获取接收在线提醒
    public static final String USER_SETTING_FLUTTER = BASE_URL + "user/userSetting/floatingScreen.do";  //设置悬浮框接口
    public static final String USER_GET_FLUTTER_SETTING = BASE_URL + "user/userSetting/getFloatingScreen.do";  //获取悬浮框信息
    public static final String USER_GET_TREASURE_BADGE_LIST = BASE_URL + "user/userCenter/getBadge.do";  //获取珍藏徽章列表
    public static final String USER_GET_HONOR_BADGE_LIST = BASE_URL + "user/userCenter/getCreditBadge.do";  //获取荣耀徽章列表
    public static final String USER_GET_ANIMATION_BADGE_LIST = BASE_URL + "user/userCenter/getAnimationBadge.do";  //获取动画徽章列表
    public static final String USER_FEEDBACK = BASE_URL + "basic/systemUserFeedback/save";  //添加系统用户意见反馈
    public static final String USER_IS_IN_BLACK = BASE_URL + "relationship/blackCenter/isInblack.do";  //判断是否在自己黑名单里或被对方拉黑
    public static final String USER_IS_PERFECT = BASE_URL + "user/userCenter/getIsPerfect.do";  //是否完善资料
    public static final String USER_PUSH = BASE_URL + "push/device/saveAndroidAccount.do"; //上传推送设备号
    public static final String PROFILE_GET_VIDEO = BASE_URL + "vod/videoCenter/queryVodByUserId";  //请求短视频列表
    public static final String PROFILE_GET_ALBUM = BASE_URL + "user/userCenter/getAlbum";  //获取相册
    public static final String PROFILE_GET_BADGES = BASE_URL + "user/userCenter/getBadgesList";  //获取个人中心用户徽章列表
    public static final String DATA_STATISTICS = BASE_URL + "user/userCenter/buryingPointLisenter";  //记录用户启动次数和登录次数
    public static final String SET_VIDEO_COVER = BASE_URL + "vod/videoCenter/updateIsCover.do";  //设置短视频封面
    public static final String DELETE_SHORT_VIDEOS = BASE_URL + "vod/videoCenter/deleteVod.do";  //删除短视频
    public static final String GET_REGION_LIST = BASE_URL + "user/userLogin/getAreas"; //获取地区列表
    public static final String SET_ALBUM_COVER = BASE_URL + "user/userCenter/setCovers.do";  //设置相册封面
    public static final String DELETE_ALBUMS = BASE_URL + "user/userCenter/deletePhotos.do";  //删除相册
    public static final String MODEL_CONFIG = BASE_URL + "user/userCenter/getBaseModelConfig";  //获取模式配置
    public static final String AUDIO_UNIT_PRICE = BASE_URL + "user/userCenter/getPricesForVoice.do";  //获取语音模式下的单价
    public static final String OVERTURN_URL = BASE_URL + "mapper/turnOverByAgeAndLabelAndOnLine.do";  //翻一翻接口
    public static final String SCORE_AND_ADD_LABEL = BASE_URL + "user/userScore/doScore.do";
    public static final String GET_SUPPER_VIP_TIME = BASE_URL + "user/userCenter/getVipTime.do";
    public static final String GET_ONLINE_NUM = BASE_URL + "mapper/getOnLineNum.do";
    public static final String GET_RECENTLY_CALL_NUM = BASE_URL + "order/base/getTotalCallRecords.do";
    public static final String GET_MISSED_CONNECT_LIST = BASE_URL + "order/base/getNotConnect.do";
    public static final String GET_CONNECT_LIST = BASE_URL + "order/base/getHangUp.do";
    public static final String GET_USER_INFO_BY_YX = BASE_URL + "user/userCenter/getUserInfoByYunxinId.do";

    /**
     * Page names are appended directly to BASE_H5_URL, so its configured value must already end
     * with the separator the pages need.
     */
    public static final String H5_PROFIT = BASE_H5_URL + "profit3_9";
    public static final String H5_FAQ = BASE_H5_URL + "fqa";
    /**
     * Yields BASE_H5_URL + "xyregister?appname=" + the app name. Because APP_NAME starts with '?',
     * it has to be the first query part of the address; only this and the next two agreement pages
     * add it.
     */
    public static final String H5_REGISTER_AGREEMENT = BASE_H5_URL + "xyregister" + APP_NAME;
    public static final String H5_PRIVACY_AGREEMENT = BASE_H5_URL + "xyys" + APP_NAME;
    public static final String H5_AGREEMENT_TIP = BASE_H5_URL + "xyts" + APP_NAME;
    public static final String H5_AUTH_VIDEO_AGREEMENT = BASE_H5_URL + "xyaw";
    /**
     * Not final, unlike its neighbours, so it can be reassigned at run time; its starting value is
     * still computed once from BASE_H5_URL at class load.
     */
    public static String H5_SHARE_MONEY = BASE_H5_URL + "share";
    public static final String H5_SYSTEM_USER_PERMISSION = BASE_H5_URL + "androidper";
    public static final String H5_SHARE_PAY_MENTS = BASE_H5_URL + "sharepayments";
    public static final String H5_SHARE_PERSON = BASE_H5_URL + "shareperson";
    public static final String H5_GRADETAIL = BASE_H5_URL + "gradetail3_9";
    // 去掉H5地址中的 "/#" 后拼接静态页面路径
    public static final String  VIP_H5 = BASE_H5_URL.replaceAll("/#","")+"lobohNew/app/svipPay/index.html";
    /**
     * Built like VIP_H5 from the same stripped base, differing only in the page path.
     */
    public static final String RECHARGE_H5 = BASE_H5_URL.replaceAll("/#","")+"lobohNew/app/wallet/index.html  ";

    /**
     * These third-party addresses are absolute and use no MyApplication value, so they stay the
     * same whatever bases are configured.
     */
    public static final String WECHAT_AUTH = "https://api.weixin.qq.com/sns/oauth2/access_token";
    /**
     * Already ends with '?', so only the query parameters follow it; WECHAT_AUTH and QQ_USER_INFO
     * carry no '?' and need one added before parameters.
     */
    public static final String WECHAT_USER_INFO = "https://api.weixin.qq.com/sns/userinfo?";
    public static final String QQ_USER_INFO = "https://graph.qq.com/user/get_user_info";

    public static final String WEIBO_REDIRECT_URL = "http://app.example/";

    /**
     * Back to BASE_URL endpoints; these and the ones below carry no description, so their use
     * rests only on the field name and path.
     */
    public static final String CLEARING_VIDEO = BASE_URL + "order/getVideoEndInfo.do";
    public static final String GET_RANDOM_USER_LABEL = BASE_URL + "user/userLabelCenter/getRandomOutUserLabels.do";
    public static final String ADD_USER_LABEL = BASE_URL + "user/userLabelCenter/addUserLabel.do";

    public static final String VIDEO_CALL_REQ = BASE_URL + "order/videoCallRequestHttp.do";
    /**
     * Built on BASE_URL, not SOCKET_URL, so this heartbeat goes to the HTTP base despite the field
     * name.
     */
    public static final String SOCKET_HEART = BASE_URL + "order/videoCallHeartBeatHttp.do";
    public static final String VOICE_BILLING_HEART = BASE_URL + "order/voiceCallHeartBeat.do";
    public static final String RANKING_SET_UPSTEALTH = BASE_URL + "user/userCenter/setUpStealth.do"; //排行榜设置隐身
    public static final String PERSONAL_DATA = BASE_URL + "user/userCenter/findDataNewReport.do";
    /**
     * Like several paths here it has no ".do" suffix; the suffix is part of each route as written
     * and cannot be added or dropped across the list.
     */
    public static final String DRIVING_LIST = BASE_URL + "user/userCenter/queryUserPrivilegeInfo";
}
