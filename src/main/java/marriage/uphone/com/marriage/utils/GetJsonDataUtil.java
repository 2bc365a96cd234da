/*
 * Reads a text file from the app's assets into one string. Lines are joined without their line
 * breaks, which JSON parsing tolerates.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader( new InputStreamReader(assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            // On a missing asset or a read error, the stack trace is printed and the text read so
            // far is returned, which may be empty.
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }
}
