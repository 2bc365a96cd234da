package marriage.uphone.com.marriage.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats a time in milliseconds with the given pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String convertToString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
