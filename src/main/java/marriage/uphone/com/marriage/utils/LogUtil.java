/*
 * Writes info-level messages to the Android log under one shared tag.
 */
package marriage.uphone.com.marriage.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "lobo";

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
