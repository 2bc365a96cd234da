/*
 * Decides whether the current user must buy membership, and keeps per-user flags and per-day
 * counters through SharedPreferenceUtil. User type, VIP flags, user id and session come from
 * UserDataUtils. Counter keys join a fixed prefix with today's date, so each day starts a new
 * count, and state keys join a prefix with the user id, so each user keeps a separate value.
 * Several check methods return a fixed result without reading any stored state.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

import marriage.uphone.com.marriage.widget.CustomAlertDialog;

public class VIPUtil {

    /**
     * Key prefixes for stored values: VIP_UTIL is joined with the user id in saveState,
     * VIP_UTIL_IM and VIP_UTIL_VIDEO_SHOW with the date, and VIP_UTIL_CHANNEL is used alone.
     */
    public static final String VIP_UTIL = "VIPUtil";
    public static final String VIP_UTIL_CHANNEL = "VIPUtilChannel";
    public static final String VIP_UTIL_IM = "VIPUtilIM";
    public static final String VIP_UTIL_VIDEO_SHOW = "VIPUtilVideoShow";
    public static final String VIP_UTIL_HOME = "VIPUtilhOME";
    /**
     * 非会员 im
     */
    public static final int FREE_IM_COUNT = 10;

    public static final int FREE_VIDEO_SHOE_COUNT = 10;

    private static CustomAlertDialog vipDialog;
    /**
     * 是否需要购买vip
     *
     * @return 平台用户、vip或超级vip返回假，否则返回真
     */
    public static boolean isBuyVIP(Context mContext) {
        // The checks run in order, and the first flag equal to 1 returns false; true comes back
        // only when none of the three values is 1.
        if (UserDataUtils.getUserType(mContext) == 1) return false;//平台是不要购买vip
        if (UserDataUtils.getIsVIP(mContext) == 1) return false;
        if (UserDataUtils.getIsSupperVIP(mContext) == 1) return false;
        return true;
    }

    /**
     * 是否需要购买超级vip，与 isBuyVIP 结果相同
     */
    public static boolean isBuySupperVIP(Context mContext) {
        return isBuyVIP(mContext);
    }

    public static void checkGive(Context mContext) {
    }

    public static void setOverTurn(Context mContext, boolean oTurn) {
        // The key is the user id followed by a fixed suffix, so each user has a separate flag;
        // getOverTurn reads the same key and yields false if it was never set.
        SharedPreferenceUtil.put(mContext, UserDataUtils.getUserId(mContext) + "dddd", oTurn);
    }

    public static boolean getOverTurn(Context mContext) {
        return (boolean) SharedPreferenceUtil.get(mContext, UserDataUtils.getUserId(mContext) + "dddd", false);
    }

    /**
     * Reads today's count, adds one, stores it and returns it. On the first call of a day the read
     * gets the default 0, so 1 is stored and returned; the third call that day returns 3.
     */
    public static int vipCountIM(Context mContext) {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        int count = (int) SharedPreferenceUtil.get(mContext, VIP_UTIL_IM + df.format(date), 0);
        count++;
        SharedPreferenceUtil.put(mContext, VIP_UTIL_IM + df.format(date), count);
        return count;
    }

    /**
     * Works like vipCountIM, but under the VIP_UTIL_VIDEO_SHOW prefix, so the two counters never
     * share a key.
     */
    public static int vipCountVideoShow(Context mContext) {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        int count = (int) SharedPreferenceUtil.get(mContext, VIP_UTIL_VIDEO_SHOW + df.format(date), 0);
        count++;
        SharedPreferenceUtil.put(mContext, VIP_UTIL_VIDEO_SHOW + df.format(date), count);
        return count;
    }

    /**
     * 保存会员状态
     */
    public static void saveVIPState(Context mContext, int vipState) {

        // The channel flag is set to true on every call, before the state is saved.
        SharedPreferenceUtil.put(mContext, VIP_UTIL_CHANNEL, true);
        // The stored value is inverted: with a positive user id, vipState 1 stores 0 and any other
        // vipState stores 1. Without a positive user id, 1 is stored whatever vipState is.
        if (UserDataUtils.getUserId(mContext) > 0) {
            if (vipState == 1) {
                saveState(mContext, 0);
            } else {
                saveState(mContext, 1);
            }
        } else {
            saveState(mContext, 1);
        }
    }
    public static void saveState(Context mContext, int vipState) {
        // With user id 7 the key becomes "VIPUtil7", so each user's state sits in its own entry.
        int userId = UserDataUtils.getUserId(mContext);
        Log.e("****ss", "vipState:" + vipState);
        SharedPreferenceUtil.put(mContext, VIP_UTIL + userId, vipState);
    }

    public static boolean getVIPOfChannel(Context mContext) {
        return true;
    }

    public static boolean checkSession(Context mContext) {
        // Returns true only when the session string is non-empty.
        String session = UserDataUtils.getSession(mContext);
        if (session.isEmpty()) {
            return false;
        }
        return true;
    }

    public static boolean checkVipFunction(Context mContext) {

        return true;
    }

    public static boolean checkVip(Context mContext) {
        return true;
    }

    public static boolean checkSupperVip(Context mContext) {
        return false;
    }

    public static boolean checkVipOfVideoShow(Context mContext, String showId) {

        return true;
    }

    public static boolean checkVipOfIM(Context mContext) {
        return true;
    }



    public static void showSupperDialog(final Context mContext) {
    }
}
