package marriage.uphone.com.marriage.utils;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public class DialogUtils {

    /**
     * Asks with message whether to open the notification settings; "去打开" opens them.
     */
    public static void dialogShow(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("去打开", (dialog, which) -> NotificationsUtils.requestNotify(activity))
                .setNegativeButton("取消", null)
                .show();
    }
}
