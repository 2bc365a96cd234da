/*
 * Two view helpers: a click throttle whose last accepted time is a static field shared by every
 * caller, and a margin setter that makes sure the view carries MarginLayoutParams.
 */
package marriage.uphone.com.marriage.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {
    private static long lastClickTime;

    /**
     * Returns true when called within 500 ms of the last accepted click. Such calls leave
     * lastClickTime unchanged, so timing is measured from the accepted click: accepted at 1000, a
     * call at 1300 is fast, and a call at 1600 is accepted and becomes the new reference. A
     * difference of zero or less counts as not fast. Because lastClickTime starts at 0, the first
     * call is accepted.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static ViewGroup.LayoutParams setViewMargin(View view, int left, int right, int top, int bottom) {
        if (view == null) {
            return null;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams;
        // Existing MarginLayoutParams are reused. Other params are copied into new
        // MarginLayoutParams so that the width and height are kept.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
        } else {
            marginLayoutParams = new ViewGroup.MarginLayoutParams(layoutParams);

        }
        // The parameters arrive as left, right, top, bottom, while setMargins takes left, top,
        // right, bottom; they are reordered here.
        marginLayoutParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(marginLayoutParams);
        return marginLayoutParams;
    }
}
