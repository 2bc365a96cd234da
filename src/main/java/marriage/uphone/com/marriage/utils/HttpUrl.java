/*
 * Builds every server address from one base and a fixed path, grouped by area: user, home, message
 * (dating management), nearby, match, capital (wallet) and static pages. Each getter returns a new
 * string, and nothing is cached here.
 */
package marriage.uphone.com.marriage.utils;

import marriage.uphone.com.marriage.app.MyApplication;

/**
 * Addresses on the dating app's server (MyApplication.getDatingProperties(), ending in "/"). The
 * "网页" ones are HTML pages shown in a WebView, all others take a form POST.
 */
public class HttpUrl {

    private static String url(String path) {
        // Plain concatenation: the base must end with a slash and paths start without one, e.g.
        // base B/ and user/login give B/user/login; a missing or doubled slash goes straight into
        // the address.
        return MyApplication.getDatingProperties() + path;
    }

    // 用户
    public static String getLoginUrl() {
        return url("user/login");
    }
    public static String getCodeLoginUrl() {
        return url("user/codeLogin");
    }
    public static String getForgetPasswordUrl() {
        return url("user/forgetPassword");
    }
    public static String getCheckMobileUrl() {
        return url("user/checkMobile");
    }
    public static String getRegisterUrl() {
        return url("user/register");
    }
    public static String getTimSigUrl() {
        return url("user/timSig");
    }
    public static String getPersonalCenterUrl() {
        // The method name and the path differ: the personal center maps to user/index.
        return url("user/index");
    }
    public static String getUserInfoUrl() {
        return url("user/info");
    }
    public static String getEditUserInfoUrl() {
        return url("user/editInfo");
    }
    public static String getWorkListUrl() {
        return url("user/workList");
    }
    public static String getEditHeadPhotoUrl() {
        return url("user/editHeadPhoto");
    }
    public static String getMyPhotoUrl() {
        return url("user/myPhoto");
    }
    public static String getUploadPhotoUrl() {
        return url("user/uploadPhoto");
    }
    public static String getDelPhotoUrl() {
        return url("user/delPhoto");
    }
    public static String getEditPasswordUrl() {
        return url("user/editPassword");
    }
    public static String getMobileUrl() {
        return url("user/mobile");
    }
    public static String getCheckNewMobileUrl() {
        return url("user/checkNewMobile");
    }
    public static String getEditMobileUrl() {
        return url("user/editMobile");
    }
    public static String getAccountDelUrl() {
        return url("user/accountDel");
    }
    public static String getFeedbackUrl() {
        return url("user/feedback");
    }
    public static String getUserH5Url() {
        // user/h5 has no .html suffix, unlike the page/ addresses at the end.
        return url("user/h5");
    }
    public static String getShareDataUrl() {
        return url("user/shareData");
    }
    public static String getUserCommentListUrl() {
        return url("user/commentList");
    }
    public static String getReplyUrl() {
        return url("user/reply");
    }
    public static String getMyMessageUrl() {
        // getMyMessageUrl points at user/messageList, not at a path named after the method.
        return url("user/messageList");
    }
    public static String getMessageInfoUrl() {
        return url("user/messageInfo");
    }

    // 首页
    public static String getHomePageIndexUrl() {
        return url("home/index");
    }
    public static String getHomePageGoodUrl() {
        return url("home/good");
    }
    public static String getHomePageDatingInfoUrl() {
        return url("home/datingInfo");
    }
    public static String getHomePageIndexCommentListUrl() {
        return url("home/commentList");
    }
    public static String getHomePageTopCommentUrl() {
        // getHomePageTopCommentUrl maps to home/comment, while sub-comments have their own
        // home/subComment path.
        return url("home/comment");
    }
    public static String getCommentInfoUrl() {
        return url("home/commentInfo");
    }
    public static String getSubCommentUrl() {
        return url("home/subComment");
    }
    public static String getHomePageJoinUrl() {
        return url("home/join");
    }
    public static String geHomePagetMessageUserMySecurityUrl() {
        // The method name stands as written; it reaches home/mySecurity, a different path from
        // capital/mySecurity returned by getMySecurityUrl.
        return url("home/mySecurity");
    }
    public static String getHomePageCreateDatingViewUrl() {
        return url("home/createDatingView");
    }
    public static String getHomePageCreateDatingUrl() {
        // home/createDating and message/createDating (getMessageCreateDatingUrl) are distinct
        // paths; choose by prefix, not by the similar names.
        return url("home/createDating");
    }

    // 约会管理
    public static String getMessageDatingOthersUrl() {
        return url("message/datingOthers");
    }
    public static String getMessageDatingMeUrl() {
        return url("message/datingMe");
    }
    public static String getMessageMyJoinUrl() {
        return url("message/myJoin");
    }
    public static String getMessageCreateDatingUrl() {
        return url("message/createDating");
    }
    public static String getMessageDatingInfoUrl() {
        // Likewise, message/datingInfo differs from home/datingInfo.
        return url("message/datingInfo");
    }
    public static String getJoinListUrl() {
        return url("message/joinList");
    }
    public static String getDatingCloseUrl() {
        return url("message/datingClose");
    }
    public static String getDatingAcceptUrl() {
        return url("message/datingAccept");
    }
    public static String getPunchClockUrl() {
        return url("message/punchClock");
    }
    public static String getAppraiseUrl() {
        return url("message/appraise");
    }
    public static String getDatingHerUrl() {
        return url("message/datingHer");
    }
    public static String getRelieveMatchUrl() {
        return url("message/relieveMatch");
    }

    // 附近
    public static String getNearbyIndexUrl() {
        // nearby/index and nearby/userInfo differ from home/index and user/info despite the
        // parallel names.
        return url("nearby/index");
    }
    public static String getNearbyUserInfoUrl() {
        return url("nearby/userInfo");
    }
    public static String getMaxBeautyUrl() {
        return url("nearby/maxBeauty");
    }
    public static String getSayHelloViewUrl() {
        return url("nearby/sayHelloView");
    }
    public static String getSayHelloUrl() {
        return url("nearby/sayHello");
    }
    public static String getSayHelloListUrl() {
        return url("nearby/sayHelloList");
    }
    public static String getSayHelloInfoUrl() {
        return url("nearby/sayHelloInfo");
    }
    public static String getNearbyReplyViewUrl() {
        return url("nearby/replyView");
    }
    public static String getNearbyReplyUrl() {
        // nearby/reply is separate from user/reply, which getReplyUrl returns.
        return url("nearby/reply");
    }

    // 匹配
    public static String getQuickMatchIndexUrl() {
        return url("match/index");
    }
    public static String getQuickMatchLikeUrl() {
        return url("match/like");
    }
    public static String getQuickMatchLikeMeUrl() {
        return url("match/likeMe");
    }
    public static String getQuickMatchVipUrl() {
        // The VIP list of the match area is at match/vipList, unrelated to capital/vip in the
        // wallet group.
        return url("match/vipList");
    }

    // 钱包
    public static String getBurseUrl() {
        // The wallet overview path is capital/burse as spelled; the server path must match it
        // exactly.
        return url("capital/burse");
    }
    public static String getPurchaseRecordUrl() {
        return url("capital/purchaseRecord");
    }
    public static String getVipUrl() {
        return url("capital/vip");
    }
    public static String getPayVipUrl() {
        // Each purchase has a view path and a pay path: capital/vip with capital/payVip, and
        // capital/security with capital/paySecurity.
        return url("capital/payVip");
    }
    public static String getSecurityUrl() {
        return url("capital/security");
    }
    public static String getPaySecurityUrl() {
        return url("capital/paySecurity");
    }
    public static String getMySecurityUrl() {
        return url("capital/mySecurity");
    }
    public static String getWithdrawViewUrl() {
        // Withdrawal has five paths here, from withdrawView to withdrawInfo; all share the
        // capital/ prefix.
        return url("capital/withdrawView");
    }
    public static String getBindAlipayUrl() {
        return url("capital/bindAlipay");
    }
    public static String getWithdrawUrl() {
        return url("capital/withdraw");
    }
    public static String getMyWithdrawUrl() {
        return url("capital/myWithdraw");
    }
    public static String getWithdrawInfoUrl() {
        return url("capital/withdrawInfo");
    }

    // 网页
    public static String getServicePotocolUrl() {
        // The file name servicePotocol.html is kept as spelled; changing it here alone would
        // change the address requested. Full addresses like these suit WebViewActivity, which
        // loads whatever its http_url extra holds.
        return url("page/servicePotocol.html");
    }
    public static String getPlatformRulesUrl() {
        return url("page/platformRules.html");
    }
    public static String getAboutUrl() {
        // Last page address; like the others it goes through url(), so pages and form endpoints
        // always share one base.
        return url("page/about.html");
    }
}
