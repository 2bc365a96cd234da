/*
 * Handles JPush broadcasts by branching on the intent action. A registration broadcast stores the
 * id both in the static regId and through SharedPreferencesHelper. Custom messages, rich-push
 * callbacks and connection changes are only logged, and each arriving notification resets the
 * default notification style. When the user opens a notification, openNotification reads a
 * "module" value from the JSON extra, finishes tracked activities and starts the main or login
 * screen carrying that module. Exceptions in both methods are caught and logged, not rethrown.
 */
package marriage.uphone.com.marriage.receiver;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.radish.baselibrary.utils.ActivityCollector;
import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.SharedPreferencesHelper;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.ui.activity.MainActivity;
import marriage.uphone.com.marriage.ui.activity.user.LoginActivity;

import org.json.JSONObject;

public class MyJPushReceiver extends BroadcastReceiver {
    /**
     * Null until a registration broadcast reaches this receiver; only the REGISTRATION branch
     * assigns it.
     */
    public static String regId;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.i("[MyJPushReceiver] 广播被注册了");
        try {
            LogUtils.i(intent.getStringExtra("module"));

            // If the intent has no extras this is null, and the first bundle access throws into
            // the catch below.
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtils.i("[MyJPushReceiver] 接收Registration Id : " + regId);
                SharedPreferencesHelper.saveRegistrationId(regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtils.i("[MyJPushReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                LogUtils.i("[MyJPushReceiver] 接收到推送下来的通知");
                String s = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(s)) {
                    LogUtils.i("[MyJPushReceiver] 接收到推送下来的通知附加字段" + s);
                }
                // 设置默认通知样式（声音、震动、指示灯全部开启）
                BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(context);
                builder.notificationDefaults = Notification.DEFAULT_ALL;
                // The builder is registered again on every received notification, not once at
                // start-up.
                JPushInterface.setDefaultPushNotificationBuilder(builder);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtils.i("[MyJPushReceiver] 用户点击打开了通知");
                // Only this branch starts an activity.
                openNotification(context, bundle);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtils.i("[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtils.i("[MyJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                LogUtils.i("[MyJPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开通知
     */
    private void openNotification(Context context, Bundle bundle) {
        try {
            String result = bundle.getString("cn.jpush.android.EXTRA");
            // Any parse failure, including a missing extra, is logged below, and no activity is
            // started.
            JSONObject js = new JSONObject(result);
            // getString throws if "module" is absent, which ends up in the catch below before any
            // activity is closed.
            String module = js.getString("module");
            // All activities tracked by ActivityCollector are closed only after module has been
            // read successfully.
            ActivityCollector.finishAll();
            Intent intent;
            // The login flag picks the target: MainActivity when logged in, otherwise
            // LoginActivity; both receive the same module extra.
            if (MyApplication.getLogin()) {
                intent = new Intent(context, MainActivity.class);
            } else {
                intent = new Intent(context, LoginActivity.class);
            }
            // NEW_TASK is needed because the receiver's Context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("module", module);
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("通知异常：" + e.getMessage());
            e.printStackTrace();
        }
    }

}
