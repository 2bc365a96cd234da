// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The library's own preferences. The context comes from init, which the radish BaseActivity and
 * BaseFragment call; the application calls it too, since the launcher and the push receiver read
 * and write here before any of those exists.
 */
public class SharedPreferencesHelper {

    private static final String AGREEMENT = "agreement";
    private static final String REGISTRATION_ID = "registration_id";

    private static Context context;

    public static void init(Context context) {
        SharedPreferencesHelper.context = context.getApplicationContext();
    }

    private static SharedPreferences preferences() {
        return context.getSharedPreferences("radish_baselibrary", Context.MODE_PRIVATE);
    }

    public static String getAgreement() {
        return preferences().getString(AGREEMENT, "");
    }

    public static void saveAgreement(String agreement) {
        preferences().edit().putString(AGREEMENT, agreement).apply();
    }

    public static String getRegistrationID() {
        return preferences().getString(REGISTRATION_ID, "");
    }

    public static void saveRegistrationId(String registrationId) {
        preferences().edit().putString(REGISTRATION_ID, registrationId).apply();
    }
}
