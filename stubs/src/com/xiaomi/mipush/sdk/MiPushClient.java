// Stand-in for MiPush's MiPushClient (com.xiaomi.mipush.sdk): no push server is reached; registering
// succeeds at once with a registration id that stays the same for the app and appId, delivered as
// a "register" command result to the app's receiver (com.xiaomi.mipush.RECEIVE_MESSAGE).
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.nameUUIDFromBytes((context.getPackageName() + appId).getBytes()).toString();
        context.sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra(PushMessageReceiver.COMMAND, new MiPushCommandMessage("register", Collections.singletonList(regId), 0)));
    }
}
