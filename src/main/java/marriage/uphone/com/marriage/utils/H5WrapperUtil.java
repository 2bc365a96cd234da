/*
 * Maps names to activity class names through a properties file in assets, and starts the named
 * activity by reflection. initH5Wrapper loads the file once. getCorrespondingActivity looks a name
 * up and falls back to the name itself. openActivity starts the activity with extras taken from a
 * JSON object string.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Iterator;
import java.util.Map;

public class H5WrapperUtil {
    private static java.util.Properties h5Properties = null;

    public static void initH5Wrapper(Context context,String propertiesName) {
        // Loads only once: later calls, even with another file name, are ignored. A failed load
        // still leaves an empty, non-null table, so later lookups fall back to the input name.
        if (h5Properties == null) {
            h5Properties = new java.util.Properties();
            java.io.InputStream in = null;
            try {
                in = context.getAssets().open(propertiesName);
                h5Properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Returns the input unchanged before initialization or when the key is absent.
     */
    public static String getCorrespondingActivity(String techName) {
        if (h5Properties == null) return techName;
        String resultActivity = techName;
        try {
            String unicoded = h5Properties.getProperty(techName);
            if (null != unicoded) {
                // Properties.load reads the file's bytes as ISO-8859-1. Re-encoding the text that
                // way and decoding it as UTF-8 recovers the UTF-8 text in the file.
                resultActivity = new String(unicoded.getBytes("ISO-8859-1"), "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return resultActivity;
    }

    public static void openActivity(Context mContext, String activityName,
                             String params) {
        try {
            if (null == activityName || activityName.trim().length() == 0)
                return;

            // The class must sit in the view.activity subpackage of a package whose name equals
            // the app's package name. For example, "Main" becomes that package plus
            // ".view.activity.Main".
            String activity = mContext.getPackageName() + ".view.activity."
                    + activityName;
            Intent intent = new Intent(mContext, java.lang.Class.forName(activity));
            if(null != params && params.trim().length() > 0) {
                Map<?, ?> paramsMap = GsonUtil.jsonToMap(params);
                Iterator<?> iter = paramsMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String key = (String) entry.getKey();
                    // Gson parses JSON numbers as Double, so numbers take the Double branch and
                    // are cut to int: 3.7 arrives as 3. Strings, booleans and nested values are
                    // sent in string form.
                    if (entry.getValue() instanceof Integer) {
                        intent.putExtra(key, (int) entry.getValue());
                    } else if (entry.getValue() instanceof Double) {
                        intent.putExtra(key, (((Double)entry.getValue()).intValue()));
                    } else if (entry.getValue() instanceof Float) {
                        intent.putExtra(key, (((Float)entry.getValue()).intValue()));
                    } else {
                        intent.putExtra(key, entry.getValue() + "");
                    }
                }
            }
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
