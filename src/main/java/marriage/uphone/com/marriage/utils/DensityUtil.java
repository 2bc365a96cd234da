/*
 * Converts dp to pixels and reports the screen size, reading fresh display metrics on each call.
 */
package marriage.uphone.com.marriage.utils;

import android.util.DisplayMetrics;

import marriage.uphone.com.marriage.app.MyApplication;

public class DensityUtil {

    private static DisplayMetrics metrics() {
        return MyApplication.getContext().getResources().getDisplayMetrics();
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which gives 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }
}
