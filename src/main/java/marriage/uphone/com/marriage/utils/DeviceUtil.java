/*
 * Reads device and telephony identifiers: the Android ID from secure settings, plus the subscriber
 * id and a label for the current network type from TelephonyManager.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtil {
    public static final String TAG = "****DeviceUtil";

    /**
     * Returns the TelephonyManager device id unchanged.
     */
    private static String getMeid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String MEID = tm.getDeviceId();
        return MEID;
    }

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Every lookup writes the id to the log at error level under TAG.
        Log.e(TAG, id);
        return id;
    }

    public static String getIMSI(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imsi = tm.getSubscriberId();
        return imsi;
    }

    public static String getPhoneType(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        int i = tm.getNetworkType();
        // Six network-type codes map to fixed labels, and any other code returns an empty string.
        if (i == 16) return "GSM";
        else if (i == 1) return "GPRS";
        else if (i == 2) return "EDGE";
        else if (i == 9) return "HSUPA";
        else if (i == 8) return "HSDPA";
        else if (i == 3) return "WCDMA";
        else return "";
    }
}
