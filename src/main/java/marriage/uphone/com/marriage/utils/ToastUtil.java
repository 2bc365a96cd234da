/*
 * Shows toasts from message text or string resources; every public show method funnels into the
 * private show, which shows the toast directly on the main thread and otherwise posts it there.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts that may be asked for from any thread (socket acks, JavaScript bridges): they are shown
 * on the main thread.
 */
public class ToastUtil {

    /**
     * Bound to the main looper, so every post runs on the UI thread whichever thread calls.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Only builds the toast, with no thread switch; the caller shows it and must be on a thread
     * with a looper.
     */
    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }

    public static void showShortMessage(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showShortMessage(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_SHORT);
    }

    public static void showLongMessage(Context context, int resId) {
        show(context, context.getString(resId), Toast.LENGTH_LONG);
    }

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    private static void show(final Context context, final String message, final int duration) {
        // On the main thread the toast is shown at once instead of waiting for the next message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, message, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, message, duration).show();
                }
            });
        }
    }
}
