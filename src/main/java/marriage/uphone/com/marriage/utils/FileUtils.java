package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileUtils {

    /**
     * A Uri to show a local file in this app's own image views; nothing is handed to other apps,
     * so a file Uri is enough.
     */
    public static Uri getFileUri(Context context, File file) {
        return Uri.fromFile(file);
    }

    /**
     * The file behind a picked or cropped image, or null when the Uri has no local path.
     */
    public static File uriToFile(Uri uri, Activity activity) {
        String path = ImageFilePath.getPath(activity, uri);
        return path == null ? null : new File(path);
    }

    /**
     * A drawable as a Uri the Fresco views load ("res:///id").
     */
    public static Uri getResUri(int resId) {
        return Uri.parse("res:///" + resId);
    }
}
