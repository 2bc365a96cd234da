// Stand-in for JPush's BasicPushNotificationBuilder (cn.jpush.android.api): the notification defaults.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
