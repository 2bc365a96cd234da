/*
 * Formats times for display: millisecond timestamps through a pattern, second counts as localized
 * second, minute or hour strings, and differences by integer arithmetic.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import marriage.uphone.com.marriage.R;

public class DateUtil {

    /**
     * 将毫秒值转换为String类型
     *
     * @param milliSecond 毫秒值
     * @param format      String日期格式
     * @return
     */
    public static String formatDate(long milliSecond, String format) {
        // A new SimpleDateFormat is built on each call, using the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        String date = simpleDateFormat.format(new Date(milliSecond));
        return date;
    }

    /**
     * @Function 拼接时间
     *
     * @param context
     * @param time
     */
    public static String formatTime(Context context, int time) {
        // Example: 90 seconds gives 1 minute and 30 seconds, and 3725 seconds takes the hour
        // branch as 1 hour, 2 minutes and 5 seconds.
        if (time < 60) {
            return context.getString(R.string.diamonds_record_details_to_second, String.valueOf(time));
        } else if ((60 * 60) > time && time >= 60) {
            return context.getString(R.string.diamonds_record_details_to_minute, String.valueOf(time / 60),
                    String.valueOf(time % 60));
        } else {
            return context.getString(R.string.diamonds_record_details_to_hour, String.valueOf(time / 60 / 60),
                    String.valueOf(time % 3600 / 60), String.valueOf(time % 60));
        }
    }

    /**
     * 相差多少天
     */
    public static int diffDaysByMill(long date1, long date2) {
        long diff = date2 - date1;
        // Integer division truncates toward zero, so 1.5 days gives 1 and an earlier date2 gives a
        // negative count.
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        return days;
    }

    /**
     * 自定义格式化时间
     */
    public static String simpleFormat(int second) {
        int minute = 60;
        // Rounds seconds to whole minutes: 89 gives 1, 90 gives 2.
        return String.valueOf(Math.round(second / (float) minute));
    }
}
