package marriage.uphone.com.marriage.utils;

import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return Pattern.matches("1[3-9]\\d{9}", mobile);
    }

    /**
     * An SMS verification code: 4 to 6 digits.
     */
    public static boolean isCheckCode(String code) {
        return Pattern.matches("\\d{4,6}", code);
    }

    /**
     * A password: 6 to 16 letters or digits.
     */
    public static boolean isPassword(String password) {
        return Pattern.matches("[A-Za-z0-9]{6,16}", password);
    }
}
