// Stand-in for JPush's JPushInterface (cn.jpush.android.api): no push server is reached. init
// registers at once and broadcasts cn.jpush.android.intent.REGISTRATION with a registration id that
// stays the same for the app, as JPush does; the alias and tags go nowhere.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;
import java.util.UUID;

public class JPushInterface {

    public static void init(Context context) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra("cn.jpush.android.REGISTRATION_ID", getRegistrationID(context)));
    }

    public static String getRegistrationID(Context context) {
        return UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "").substring(0, 19);
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }
}
