package marriage.uphone.com.marriage.utils;

import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat {

    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;
    private static final long ONE_DAY = 24 * ONE_HOUR;

    /**
     * How long ago date was: "刚刚" under a minute, then minutes, hours, "昨天", days, months
     * (30 days) and years (365 days).
     */
    public static String format(Date date) {
        long delta = System.currentTimeMillis() - date.getTime();
        if (delta < ONE_MINUTE) {
            return "刚刚";
        } else if (delta < ONE_HOUR) {
            return delta / ONE_MINUTE + "分钟前";
        } else if (delta < ONE_DAY) {
            return delta / ONE_HOUR + "小时前";
        } else if (delta < 2 * ONE_DAY) {
            return "昨天";
        } else if (delta < 30 * ONE_DAY) {
            return delta / ONE_DAY + "天前";
        } else if (delta < 365 * ONE_DAY) {
            return delta / (30 * ONE_DAY) + "个月前";
        }
        return delta / (365 * ONE_DAY) + "年前";
    }

    /**
     * A countdown in milliseconds as "HH:mm:ss", e.g. 3599000 gives "00:59:59".
     */
    public static String formatLongToTimeStr(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
