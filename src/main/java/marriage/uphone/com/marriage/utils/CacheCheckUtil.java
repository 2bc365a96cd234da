/*
 * Measures and empties two storage areas: a fixed subfolder on external storage, or under the app
 * cache directory when no external storage is mounted, and the app's internal files directory.
 * getCacheSize and clearCache resolve the same two directories and walk them recursively.
 * getCacheSize then turns the byte total into an MB or KB string.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 *@Function 清除缓存
 */
public class CacheCheckUtil {
    /**
     * @Function 获取APP缓存
     * @param ctx
     * data/data包名内的缓存存储
     */
    public static String getCacheSize(Context ctx) {
        long fileSize = 0;
        String cacheSize;
        //1,sd上缓存目录
        File filesDir = getAPPRootFile(ctx);
        fileSize += getFileSize(filesDir);

        //2,手机内部存储缓存
        File cacheDir = new File(ctx.getFilesDir().getAbsolutePath());
        fileSize += getFileSize(cacheDir);

        cacheSize = formatFileSize(fileSize);
        return cacheSize;
    }

    public static void clearCache(Context ctx) {
        //1,sd上缓存目录
        File filesDir = getAPPRootFile(ctx);
        clearCache(filesDir);

        //2,手机内部存储缓存
        File cacheDir = new File(ctx.getFilesDir().getAbsolutePath());
        clearCache(cacheDir);
    }

    /**
     * @Function 获取app根目录文件
     * @param ctx
     */
    private static File getAPPRootFile(Context ctx) {
        File file = null;
        // External storage is used only when its state is MEDIA_MOUNTED, and the same subfolder
        // name is appended in either case.
        boolean b = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (b) {
            file = Environment.getExternalStorageDirectory();
        } else {
            file = ctx.getCacheDir();
        }

        return new File(file.getAbsolutePath() + "/GuoWei");
    }

    /**
     * @Function 递归获取文件大小
     */
    private static long getFileSize(File f) {
        long size = 0;
        File[] flist = f.listFiles();
        // listFiles returns null for a missing path or a plain file, so that path counts as zero
        // bytes.
        if (flist == null) {
            return 0;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                size = size + getFileSize(flist[i]);
            } else {
                size = size + flist[i].length();
            }
        }
        return size;
    }

    /**
     * @Function 递归清楚缓存
     * @param dir
     */
    private static void clearCache(File dir) {
        // Only files are deleted; subdirectories are walked but left in place, so the folder tree
        // survives a clear.
        if (dir.isDirectory()) {
            File[] file = dir.listFiles();
            for (int i = 0; i < file.length; i++) {
                if (file[i].isFile()) {
                    file[i].delete();
                } else {
                    clearCache(file[i]);
                }
            }
        }
    }

    /**
     * @Function 转换文件大小
     * @param fileSize
     */
    private static String formatFileSize(long fileSize) {
        String fileSizeString = "";
        BigDecimal decimal = new BigDecimal(fileSize);
        // Example: 512000 bytes is 0.49 MB after rounding up, which is not above 1, so the KB
        // branch yields 500.0KB, while 3145728 bytes yields 3.0MB. Exactly 1048576 bytes gives
        // 1.00, which fails f > 1 and shows as 1024.0KB.
        BigDecimal bigFileSize = decimal.divide(new BigDecimal(1048576), 2, BigDecimal.ROUND_UP);
        float f = bigFileSize.floatValue();
        if (f > 1) {
            fileSizeString = f + "MB";
        } else {
            // 不超过1MB时，除以1024 转成KB
            fileSizeString = decimal.divide(new BigDecimal(1024), 2, BigDecimal.ROUND_UP).floatValue() + "KB";
        }
        return fileSizeString;
    }
}
