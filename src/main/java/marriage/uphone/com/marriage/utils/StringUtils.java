package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.text.DecimalFormat;

import marriage.uphone.com.marriage.constants.Constants;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Cuts a nickname longer than maxLength characters, e.g. ("abcdefgh", 6, true) gives "abcdef...".
     */
    public static String formatNickname(String nickname, int maxLength, boolean ellipsis) {
        if (nickname == null) {
            return "";
        }
        if (nickname.length() <= maxLength) {
            return nickname;
        }
        return nickname.substring(0, maxLength) + (ellipsis ? "..." : "");
    }

    /**
     * Counts below 10000 stay as they are; larger ones are shown in ten-thousands, 12345 gives "1.2w".
     */
    public static String getThousandString(int number) {
        if (number < 10000) {
            return String.valueOf(number);
        }
        return new DecimalFormat("0.#").format(number / 10000.0) + "w";
    }

    /**
     * Groups the digits of a balance, "1234567" gives "1,234,567". Text that is not a number is
     * returned unchanged.
     */
    public static String parseNumber(String number) {
        try {
            return new DecimalFormat("#,##0.##").format(Double.parseDouble(number));
        } catch (NumberFormatException | NullPointerException e) {
            return number;
        }
    }

    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The distribution channel: the manifest meta-data UMENG_CHANNEL, or the app's own channel
     * number when the build sets none.
     */
    public static String getChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return Constants.PRODUCT_CODE;
    }
}
