/*
 * Wraps Gson to convert objects to JSON, JSON to a class and JSON to a map. Also checks whether
 * text is blank and whether it is a JSON object.
 */
package marriage.uphone.com.marriage.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class GsonUtil {

    private static Gson gson;

    static {
        if (gson == null) {
            gson = new Gson();
        }
    }

    /**
     * Builds its own Gson on each call; a null or empty data string makes Gson return null.
     */
    public static <T> T convertClass(String data, Class<T> classObject) {
        Gson gson = new Gson();
        return gson.fromJson(data, classObject);
    }

    public static String objectToJson(Object ts) {
        String jsonStr = null;
        if (gson != null) {
            jsonStr = gson.toJson(ts);
        }
        return jsonStr;
    }

    public static Map<String, Object> jsonToMap(String jsonStr) {
        if (isEmpty(jsonStr)) {
            return null;
        }
        if (gson == null) {
            gson = new Gson();
        }
        // In an Object-valued map, Gson reads JSON numbers as Double, so {"id":3} maps id to 3.0.
        Type type = new TypeToken<Map<String, Object>>() {
        }.getType();
        return gson.fromJson(jsonStr, type);
    }

    /**
     * Blank means null, empty, or made only of spaces, tabs, CR and LF. For example, "  \n" is
     * blank and " a" is not.
     */
    public static boolean isEmpty(String jsonStr) {
        boolean isEmpty = jsonStr == null || "".equals(jsonStr);
        if (!isEmpty) {
            for (int i = 0; i < jsonStr.length(); i++) {
                char c = jsonStr.charAt(i);
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    return false;
                }
            }
            return true;
        }
        return isEmpty;
    }

    public static boolean validate(String strJson) {
        JsonElement jsonElement;
        try {
            JsonParser parser = new JsonParser();
            jsonElement = parser.parse(strJson);
        } catch (Exception e) {
            return false;
        }
        // Only a top-level JSON object passes. "[1]", "5" and a parse failure all return false.
        if (null == jsonElement || !jsonElement.isJsonObject()) {
            return false;
        }

        return true;
    }
}
