/*
 * Global application object. onCreate stores the instance for static access, sets up the
 * preferences helper and the IM and push SDKs, loads server addresses from an assets properties
 * file and records the display size. Static getters then read those addresses and an in-memory
 * login flag. Instance methods keep the user's id, token, mobile and password in the private
 * "user" preferences. Session objects (location, RTC engine, security card lists) are held in
 * fields that last only as long as the process.
 */
package marriage.uphone.com.marriage.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.amap.api.location.AMapLocation;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.radish.baselibrary.utils.SharedPreferencesHelper;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import cn.jpush.android.api.JPushInterface;
import io.agora.rtc.RtcEngine;
import marriage.uphone.com.marriage.constants.Constants;
import marriage.uphone.com.marriage.constants.EscrowConfig;
import marriage.uphone.com.marriage.emitter.EngineEventHandler;
import marriage.uphone.com.marriage.entitiy.InvitedSecurityCards;
import marriage.uphone.com.marriage.entitiy.MySecurity;
import marriage.uphone.com.marriage.utils.HttpClient;
import marriage.uphone.com.marriage.widget.CustomAttachment;

/**
 * The application: global context, screen size, the server addresses of assets/server.properties,
 * the dating app's login state and the SDK set-up.
 */
public class MyApplication extends Application {

    /**
     * Asset file that supplies the base, socket, callback, h5, roomId and dating entries read by
     * the static getters.
     */
    private static final String SETTINGS = "server.properties";
    private static final String USER = "user";

    private static MyApplication myApplication;
    /**
     * Loaded once in onCreate. If loading fails it stays empty, and every property getter then
     * returns null.
     */
    private static Properties properties = new Properties();
    /**
     * Kept in memory only, so it is false again whenever the process restarts.
     */
    private static boolean logIn;

    /**
     * width/height and screenWidth/screenHeight are filled from the same display metrics, so each
     * pair holds identical pixel values.
     */
    public static int width;
    public static int height;
    public static int screenWidth;
    public static int screenHeight;
    public static boolean auditState;

    private AMapLocation aMapLocation;
    private String userSig;
    private String wechatPayAppID;
    private RtcEngine rtcEngine;
    private List<InvitedSecurityCards> invitedSecurityCardsList;
    private ArrayList<MySecurity.DataBean.ListBean> mySecurityListBeanList;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other set-up step, so getContext and getMyApplication return this
        // instance to anything the later steps reach.
        myApplication = this;
        SharedPreferencesHelper.init(this);
        NIMClient.init(this, null, null);
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachment.Parser());
        TIMManager.getInstance().init(this, new TIMSdkConfig(0));
        JPushInterface.init(this);
        MiPushClient.registerPush(this, Constants.MI_APP_ID, Constants.MI_APP_KEY);
        // try-with-resources closes the asset stream even when load throws.
        try (InputStream in = getAssets().open(SETTINGS)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static MyApplication getContext() {
        return myApplication;
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    /**
     * Each getter returns null when the key is missing from the file or the file could not be
     * read.
     */
    public static String getBaseProperties() {
        return properties.getProperty("base");
    }

    public static String getSocketProperties() {
        return properties.getProperty("socket");
    }

    public static String getCallbackProperties() {
        return properties.getProperty("callback");
    }

    public static String getH5Properties() {
        return properties.getProperty("h5");
    }

    public static String getRoomIdProperties() {
        return properties.getProperty("roomId");
    }

    /**
     * The dating app's server, which utils.HttpUrl builds on.
     */
    public static String getDatingProperties() {
        return properties.getProperty("dating");
    }

    public static boolean getLogin() {
        return logIn;
    }

    public static void setLogIn(boolean logIn) {
        MyApplication.logIn = logIn;
    }

    /**
     * The message shown for a result code of the video-chat server, or null when the code has none.
     */
    public String getCodeMessage(int resultCode) {
        // getIdentifier returns 0 when no resource matches. For example, code 404 looks up the
        // string resource code_404 and yields null if it does not exist.
        int id = getResources().getIdentifier("code_" + resultCode, "string", getPackageName());
        return id == 0 ? null : getString(id);
    }

    public boolean isAppRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Reports true as soon as any running process has this package's name.
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.processName.equals(getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public void setWechatPayAppID(String wechatPayAppID) {
        this.wechatPayAppID = wechatPayAppID;
    }

    public String getWechatPayAppID() {
        return wechatPayAppID;
    }

    public RtcEngine getRtcEngine() {
        // Created lazily on first use. If create throws, the field stays null, null is returned,
        // and the next call tries again.
        if (rtcEngine == null) {
            try {
                rtcEngine = RtcEngine.create(this, EscrowConfig.AGORA_KEY, EngineEventHandler.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return rtcEngine;
    }

    public HttpClient getHttpClient() {
        return HttpClient.getInstance(this);
    }

    /**
     * All persisted user fields live in the private "user" preferences file, reopened on each
     * call.
     */
    private SharedPreferences user() {
        return getSharedPreferences(USER, Context.MODE_PRIVATE);
    }

    public String getUserId_2() {
        // Each stored getter returns an empty string, not null, when nothing has been saved.
        return user().getString("user_id", "");
    }

    public void setUserId(String userId) {
        // apply writes to disk in the background; a getter called right after already sees the new
        // value.
        user().edit().putString("user_id", userId).apply();
    }

    public String getToken() {
        return user().getString("token", "");
    }

    public void setToken(String token) {
        user().edit().putString("token", token).apply();
    }

    public String getMobile() {
        return user().getString("mobile", "");
    }

    public void setMobile(String mobile) {
        user().edit().putString("mobile", mobile).apply();
    }

    public String getPassword() {
        return user().getString("password", "");
    }

    public void setPassword(String password) {
        user().edit().putString("password", password).apply();
    }

    public void setUserSig(String userSig) {
        // Held in memory only, not written to preferences.
        this.userSig = userSig;
    }

    public AMapLocation getAMapLocation() {
        return aMapLocation;
    }

    public void setAMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }

    /**
     * These lists live only in this object and are lost with the process.
     */
    public List<InvitedSecurityCards> getInvitedSecurityCardsList() {
        return invitedSecurityCardsList;
    }

    public void setInvitedSecurityCardsList(List<InvitedSecurityCards> invitedSecurityCardsList) {
        this.invitedSecurityCardsList = invitedSecurityCardsList;
    }

    public ArrayList<MySecurity.DataBean.ListBean> getMySecurityListBeanList() {
        return mySecurityListBeanList;
    }

    public void setMySecurityListBeanList(ArrayList<MySecurity.DataBean.ListBean> mySecurityListBeanList) {
        this.mySecurityListBeanList = mySecurityListBeanList;
    }
}
