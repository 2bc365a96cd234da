/*
 * Stores two consent flags in shared preferences through SharedPreferenceUtil, one for the user
 * agreement and one for the permission page. Each flag has a getter that reads it and a setter
 * that writes it.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;

/**
 *@Function 是否已经同意协议
 */
public class AgreementDailogUtil {

    private static final String USER_IS_AGREEMENT = "USER_IS_Agreement";
    private static final String USER_IS_JURISDICTION = "USER_IS_JURISDICTION";

    /**
     * @Function 获取是否已经同意协议
     * @param ctx
     */
    public static boolean getAgreement(Context ctx) {
        // An unset key returns the default true, so the flag reads as agreed until setAgreement
        // stores false.
        return (boolean) SharedPreferenceUtil.get(ctx, USER_IS_AGREEMENT, true);
    }

    /**
     * @Function 设置已经同意用户协议
     */
    public static void setAgreement(Context ctx, boolean value) {
        SharedPreferenceUtil.put(ctx, USER_IS_AGREEMENT, value);
    }

    /**
     * @Function 获取是否已经同意权限申请页面
     * @param ctx
     */
    public static boolean getJurisdiction(Context ctx) {
        return (boolean) SharedPreferenceUtil.get(ctx, USER_IS_JURISDICTION, true);
    }

    /**
     * @Function 设置已经同意权限申请页面
     */
    public static void setJurisdiction(Context ctx, boolean value) {
        SharedPreferenceUtil.put(ctx, USER_IS_JURISDICTION, value);
    }

}
