// Stand-in for MobTech's MobSDK (com.mob): keeps the application context the SMS replacement
// (cn.smssdk.SMSSDK) reads its server address with.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
