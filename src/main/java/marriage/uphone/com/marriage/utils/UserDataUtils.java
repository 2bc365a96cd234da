/*
 * Keeps the signed-in user's profile in SharedPreferenceUtil under fixed string keys and reads it
 * back through typed getters, whose defaults also stand for the logged-out state. There are two
 * saveUserData overloads: one takes a login response and also stores session, userId, sex,
 * birthday, IM account and phone, and the other takes a profile response and writes a different
 * subset. Both overloads end by passing userId, showId and userType to JPushTagUtil.setTag.
 * exitApp stops the socket service, logs out of NIM, resets part of the keys and posts
 * LogoutEvent. getUserInfoOfH5 caches a map built from the getters until exitApp clears it.
 */
package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;

import java.util.HashMap;
import java.util.Map;

import marriage.uphone.com.marriage.bean.LoginBean;
import marriage.uphone.com.marriage.bean.UserInfoBean;
import marriage.uphone.com.marriage.event.LogoutEvent;
import marriage.uphone.com.marriage.service.SocketService;

import org.greenrobot.eventbus.EventBus;

/**
 * Static helpers only; userMap is the one in-memory state, and everything else is read from and
 * written to preferences on each call.
 */
public class UserDataUtils {
    /**
     * Every field is read through data.dataCollection, so a null there throws NullPointerException
     * before anything is stored; each key here must match the key its getter reads, or the getter
     * falls back to its default.
     */
    public static void saveUserData(Context context, LoginBean data) {
        SharedPreferenceUtil.put(context, "session", data.dataCollection.session);
        SharedPreferenceUtil.put(context, "userId", data.dataCollection.userId);
        SharedPreferenceUtil.put(context, "user_type", data.dataCollection.userType);
        SharedPreferenceUtil.put(context, "user_nickname", data.dataCollection.nickName);
        SharedPreferenceUtil.put(context, "user_birthday", data.dataCollection.birthday);
        SharedPreferenceUtil.put(context, "user_sex", data.dataCollection.sex);
        SharedPreferenceUtil.put(context, "user_introduce", data.dataCollection.intro);
        SharedPreferenceUtil.put(context, "user_yunxinAccid", data.dataCollection.yunxinAccid);
        SharedPreferenceUtil.put(context, "user_portrait", data.dataCollection.portrait);
        SharedPreferenceUtil.put(context, "user_bind_phone", data.dataCollection.mobilePhone);
        // The login bean's isBind and the profile bean's isBindPhone both land in user_is_bind,
        // which getUserIsBind reads with default 2.
        SharedPreferenceUtil.put(context, "user_is_bind", data.dataCollection.isBind);
        SharedPreferenceUtil.put(context, "user_is_show_invite", data.dataCollection.isShowInvite);
        SharedPreferenceUtil.put(context, "user_show_Id", data.dataCollection.showId);
        SharedPreferenceUtil.put(context, "user_grade", data.dataCollection.grade);
        SharedPreferenceUtil.put(context, "user_vip", data.dataCollection.isVip);
        SharedPreferenceUtil.put(context, "user_give_vip", data.dataCollection.isGiveVip);
        SharedPreferenceUtil.put(context, "user_supper_vip", data.dataCollection.isSuperVip);
        SharedPreferenceUtil.put(context, "user_give_supper_vip", data.dataCollection.isGiveSuperVip);
        JPushTagUtil.setTag(context, data.dataCollection.userId, data.dataCollection.showId, data.dataCollection.userType);
    }

    /**
     * Writes no session, userId, sex, birthday, IM account or phone, so those keep what the login
     * overload stored; invite code, the three isPerfect flags and gradeHeadUrl are written by this
     * overload and not by the login one.
     */
    public static void saveUserData(Context context, UserInfoBean.Data data) {
        SharedPreferenceUtil.put(context, "user_type", data.userType);
        SharedPreferenceUtil.put(context, "user_nickname", data.nickName);
        SharedPreferenceUtil.put(context, "user_introduce", data.intro);
        SharedPreferenceUtil.put(context, "user_portrait", data.portrait);
        SharedPreferenceUtil.put(context, "user_invite_code", data.inviteCode);
        SharedPreferenceUtil.put(context, "user_is_bind", data.isBindPhone);
        SharedPreferenceUtil.put(context, "user_is_perfect", data.isPerfect);
        SharedPreferenceUtil.put(context, "user_is_perfect_sex", data.isPerfectSex);
        SharedPreferenceUtil.put(context, "user_is_perfect_age", data.isPerfectAge);
        SharedPreferenceUtil.put(context, "user_show_Id", data.showId);
        SharedPreferenceUtil.put(context, "user_grade", data.grade);
        SharedPreferenceUtil.put(context, "gradeHeadUrl", data.gradeHeadUrl);
        SharedPreferenceUtil.put(context, "user_vip", data.isVip);
        SharedPreferenceUtil.put(context, "user_give_vip", data.isGiveVip);
        SharedPreferenceUtil.put(context, "user_supper_vip", data.isSuperVip);
        SharedPreferenceUtil.put(context, "user_give_supper_vip", data.isGiveSuperVip);
        JPushTagUtil.setTag(context, data.userId, data.showId, data.userType);
    }


    /**
     * 退出应用
     */
    public static void exitApp(Context context, boolean isFinish) {
        // getInstance can return null, so reset is called only on an existing instance;
        // stopService below runs either way.
        SocketService sevice = SocketService.getInstance();
        if (sevice != null)
            sevice.reset();
        context.stopService(new Intent(context, SocketService.class));
        NIMClient.getService(AuthService.class).logout();
        // Several reset values equal the getter defaults (userId -1, user_is_perfect 2, user_sex
        // "2"), so those getters read the same after logout as before any login. Nickname, show
        // id, IM account, phone, bind flag, invite code and the super-VIP flags are not reset
        // here.
        SharedPreferenceUtil.put(context, "session", "");
        SharedPreferenceUtil.put(context, "userId", -1);
        SharedPreferenceUtil.put(context, "user_type", 0);
        SharedPreferenceUtil.put(context, "user_introduce", "");
        SharedPreferenceUtil.put(context, "user_portrait", "");
        SharedPreferenceUtil.put(context, "user_is_perfect", 2);
        SharedPreferenceUtil.put(context, "user_birthday", "");
        SharedPreferenceUtil.put(context, "user_sex", "2");
        SharedPreferenceUtil.put(context, "user_grade", "");
        SharedPreferenceUtil.put(context, "user_vip", 0);
        SharedPreferenceUtil.put(context, "user_give_vip", 0);
        // 发送退出登录事件
        EventBus.getDefault().post(new LogoutEvent());
        // The event is posted after preferences are reset, so a subscriber delivered on the
        // posting thread sees logged-out values.
        RemarksUtil.remarkMap.clear();
        // Clearing the cache makes the next getUserInfoOfH5 call rebuild it; without this, the
        // next signed-in user would get the previous user's session and id.
        userMap = null;
        // Only an Activity can be finished; with any other context the flag is ignored.
        if (isFinish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Built lazily by getUserInfoOfH5 and shared by all its callers until exitApp sets it back to
     * null.
     */
    private static Map<String, Object> userMap;

    /**
     * Builds the map on the first call and then only reads from it, so changes made later through
     * setters such as setNickname do not show until exitApp clears it. An unknown key returns
     * null; userId, isVip and userType are boxed Integers, and the rest are Strings.
     */
    public static Object getUserInfoOfH5(Context context, String key) {
        if (userMap == null) {
            userMap = new HashMap<>();
            userMap.put("userId", getUserId(context));
            userMap.put("session", getSession(context));
            userMap.put("userName", getNickname(context));
            // The value is inverted relative to the check: 0 when VIPUtil.isBuyVIP is true and 1
            // otherwise.
            if (VIPUtil.isBuyVIP(context)) {
                userMap.put("isVip", 0);
            } else {
                userMap.put("isVip", 1);
            }
            userMap.put("headUrl", getUserIcon(context));
            userMap.put("userType", getUserType(context));
            userMap.put("showId", getShowId(context,""));
        }
        return userMap.get(key);
    }

    /**
     * 是否赠送VIP
     */
    public static int getIsGiveVip(Context context) {
        // The int getters cast the stored object, so a value of another type under the same key
        // throws ClassCastException.
        return (int) SharedPreferenceUtil.get(context, "user_give_vip", 0);
    }

    /**
     * 设置是否赠送VIP
     */
    public static void setIsGiveVip(Context context, int isVip) {
        SharedPreferenceUtil.put(context, "user_give_vip", isVip);
    }

    public static String getBindPhone(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_bind_phone", "");
    }

    public static String getInviteCode(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_invite_code", "");
    }

    public static int getIsPerfect(Context context) {
        // The default 2 is also the value exitApp writes, so a never-set flag and a logged-out one
        // read alike.
        return (int) SharedPreferenceUtil.get(context, "user_is_perfect", 2);
    }

    public static String getUserGrade(Context context) {
        // The default "0" applies only when the key was never written; exitApp writes "", so after
        // logout this returns "".
        return (String) SharedPreferenceUtil.get(context, "user_grade", "0");
    }
    public static String getUserGradeHead(Context context) {
        return (String) SharedPreferenceUtil.get(context, "gradeHeadUrl", "");
    }

    public static void setIsPerfect(Context context, int isPerfect) {
        SharedPreferenceUtil.put(context, "user_is_perfect", isPerfect);
    }

    public static int getUserType(Context context) {
        return (int) SharedPreferenceUtil.get(context, "user_type", 0);
    }

    public static int getUserIsBind(Context context) {
        return (int) SharedPreferenceUtil.get(context, "user_is_bind", 2);
    }

    public static void setIsVIP(Context context, int isVip) {
        SharedPreferenceUtil.put(context, "user_vip", isVip);
    }

    public static int getIsVIP(Context context) {
        return (int) SharedPreferenceUtil.get(context, "user_vip", 0);
    }

    public static void setIsSupperVIP(Context context, int isVip) {
        SharedPreferenceUtil.put(context, "user_supper_vip", isVip);
    }

    public static int getIsSupperVIP(Context context) {
        return (int) SharedPreferenceUtil.get(context, "user_supper_vip", 0);
    }

    public static void setIsGiveSupperVIP(Context context, int isGiveSuperVip) {
        SharedPreferenceUtil.put(context, "user_give_supper_vip", isGiveSuperVip);
    }

    public static int getIsGiveSupperVIP(Context context) {
        return (int) SharedPreferenceUtil.get(context, "user_give_supper_vip", 0);
    }

    public static void setUserIsBind(Context context, int isBind) {
        SharedPreferenceUtil.put(context, "user_is_bind", isBind);
    }

    public static void setUserType(Context context, int type) {
        SharedPreferenceUtil.put(context, "user_type", type);
    }

    public static void setNickname(Context context, String nickname) {
        SharedPreferenceUtil.put(context, "user_nickname", nickname);
    }

    public static void setSex(Context context, String sex) {
        SharedPreferenceUtil.put(context, "user_sex", sex);
    }

    public static void setBirthday(Context context, String birthday) {
        SharedPreferenceUtil.put(context, "user_birthday", birthday);
    }

    public static void setIntroduce(Context context, String introduce) {
        SharedPreferenceUtil.put(context, "user_introduce", introduce);
    }

    public static int getUserId(Context context) {
        // -1 is both the default and the value exitApp writes, so -1 marks that no user is signed
        // in.
        return (int) SharedPreferenceUtil.get(context, "userId", -1);
    }
    /**
     * The caller chooses the fallback; getUserInfoOfH5 passes "".
     */
    public static String getShowId(Context context, String defaultValue) {
        return (String) SharedPreferenceUtil.get(context, "user_show_Id", defaultValue);
    }

    public static String getSession(Context context) {
        return (String) SharedPreferenceUtil.get(context, "session", "");
    }

    public static String getSex(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_sex", "2");
    }

    public static String getNickname(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_nickname", "");
    }

    public static String getBirthday(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_birthday", "");
    }

    public static String getIntroduce(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_introduce", "");
    }

    public static String getYunxinId(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_yunxinAccid", "");
    }

    public static String getUserIcon(Context context) {
        return (String) SharedPreferenceUtil.get(context, "user_portrait", "");
    }

    /**
     * 记录当前用户是否完善照片
     */
    public static void setPhotoPerfect(Context context, String res) {
        // The key is the current user id followed by a fixed suffix: user 42 stores under
        // 42isPhotoPerfect, and after logout the id is -1, so the key becomes -1isPhotoPerfect.
        SharedPreferenceUtil.put(context, getUserId(context) + "isPhotoPerfect", res);
    }

    /**
     * 记录当前用户是否完善视频
     */
    public static void setVideoPerfect(Context context, String res) {
        SharedPreferenceUtil.put(context, getUserId(context) + "isVideoPerfect", res);
    }

    /**
     * 获取当前用户是否完善照片
     */
    public static String getPhotoPerfect(Context context) {
        // Reads under the same id-prefixed key as the setter and returns "0" when the current user
        // has no stored value.
        return (String) SharedPreferenceUtil.get(context, getUserId(context) + "isPhotoPerfect", "0");
    }

    /**
     * 获取当前用户是否完善视频
     */
    public static String getVideoPerfect(Context context) {
        // If the user id changes between the set and the get, this reads another account's key and
        // can return "0".
        return (String) SharedPreferenceUtil.get(context, getUserId(context) + "isVideoPerfect", "0");
    }
}
