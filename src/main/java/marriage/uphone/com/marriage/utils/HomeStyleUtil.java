/*
 * Stores a boolean home-style flag in shared preferences, false by default, and posts a
 * HomeStyleEvent after each save. Both context parameters are unused; the application context is
 * used instead.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.event.HomeStyleEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeStyleUtil {

    private final static String HOME_STYLE = "HOME_STYLE";
    public static boolean getHomeStyle(Context context) {
        boolean isHome = (boolean)SharedPreferenceUtil.get(MyApplication.getContext(), HOME_STYLE,
                false);
        return isHome;
    }

    public static void saveStyle(Context context,boolean isHome) {
        SharedPreferenceUtil.put(MyApplication.getContext(), HOME_STYLE, isHome);
        HomeStyleEvent homeStyleEvent = new HomeStyleEvent();
        EventBus.getDefault().post(homeStyleEvent);
    }

}
