// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities of the radish BaseActivity, in creation order.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }

    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
