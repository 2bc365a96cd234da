/*
 * Holds one process-wide, mutable map from integer keys to remark strings, shared by every caller.
 */
package marriage.uphone.com.marriage.utils;

import java.util.HashMap;
import java.util.Map;

public class RemarksUtil {

    public static Map<Integer, String> remarkMap = new HashMap<>();
}
