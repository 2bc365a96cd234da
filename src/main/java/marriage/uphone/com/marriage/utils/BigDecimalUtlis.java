package marriage.uphone.com.marriage.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtlis {

    /**
     * The number rounded half-up to the given count of decimal places, e.g. (3.14159, 2) gives
     * "3.14" and (2.5, 2) gives "2.50".
     */
    public static String numberRetainPosition(double number, int position) {
        return BigDecimal.valueOf(number).setScale(position, RoundingMode.HALF_UP).toPlainString();
    }
}
