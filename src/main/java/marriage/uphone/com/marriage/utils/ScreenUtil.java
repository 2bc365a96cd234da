package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.os.PowerManager;

public class ScreenUtil {

    /**
     * Turns the screen on for an incoming call. The keyguard stays: the call screens show over it.
     */
    public static void wakeUpAndUnlock(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (!powerManager.isInteractive()) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                    PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "lobo:call");
            wakeLock.acquire(10 * 1000L);
        }
    }
}
