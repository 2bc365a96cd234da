// Stand-in for ImageSelector (com.yongchun.library): only the members this app calls.
package com.yongchun.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files the app writes: a new image in the cache, and downloads in the app's external files.
 */
public class FileUtils {

    public static File createCropFile(Context context) {
        return new File(context.getCacheDir(), "crop_" + System.nanoTime() + ".jpg");
    }

    public static File createDownLoadAPK(Context context) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "download.apk");
    }

    public static File createDownloadMusic(Context context, String name) {
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), name);
    }
}
