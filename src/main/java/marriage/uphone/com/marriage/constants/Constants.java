/*
 * Holds fixed string values that the app passes to third-party SDKs for analytics, social login or
 * sharing, one-step phone verification and similar services, plus a channel code. Being static
 * final literals, they are compile-time constants copied into each class that reads them, so
 * changing one needs those classes rebuilt.
 */
package marriage.uphone.com.marriage.constants;

/**
 * Only public static final fields, read directly as Constants.NAME.
 */
public class Constants {

    //友盟appId下面的统计SDK使用
    public static final String UMENG_APPID = "YOUR_UMENG_APPID";

//    渠道号
    public static final String PRODUCT_CODE = "1";

    //TalkingData SaaS appId
    public static final String TALKING_SAAS_APPID = "YOUR_TALKING_SAAS_APPID";
    public static final String TALKING_SAAS_APPID_227 = "YOUR_TALKING_SAAS_APPID_227";

    //app
    public final static String TALKING_DATA_APPID = "YOUR_TALKING_DATA_APPID";

    //微信key
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_SECRET_KEY = "YOUR_WECHAT_SECRET_KEY";

    //新浪key
    public static final String WEIBO_KEY = "YOUR_WEIBO_KEY";
    public static final String WEIBO_SECRET = "YOUR_WEIBO_SECRET";

    //QQkey
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";


    //手机一键认证接入参数
    public static final String PHONE_NUMBER_KEY = "YOUR_PHONE_NUMBER_KEY";


    //小米
    public static final String MI_APP_ID = "YOUR_MI_APP_ID";
    public static final String MI_APP_KEY = "YOUR_MI_APP_KEY";


}
