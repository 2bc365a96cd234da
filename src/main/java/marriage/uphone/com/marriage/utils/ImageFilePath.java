/*
 * Turns a picker's Uri into a file path by kind: file Uris give their own path, primary-storage
 * documents are rebuilt under the external storage root, and media documents and other content
 * Uris are looked up through getDataColumn. Anything else ends as null, so callers must check.
 */
package marriage.uphone.com.marriage.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a Uri from a picker to a file path, or null when the Uri has none.
 */
public class ImageFilePath {

    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Document ids look like "primary:DCIM/a.jpg" or "image:42".
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // An id such as "primary:DCIM/a.jpg" becomes the external storage root plus
            // "/DCIM/a.jpg"; ids on any other volume give null.
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                return "primary".equalsIgnoreCase(split[0])
                        ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Types other than video or audio fall back to the images table; the part after
                // the colon is the row id appended to that table's Uri.
                Uri contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(split[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return getDataColumn(context, ContentUris.withAppendedId(contentUri, Long.parseLong(split[1])));
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return getDataColumn(context, uri);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Only the data column is asked for; a null cursor, no rows or a missing column
        // (IllegalArgumentException) gives null, and the cursor is closed on every path.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }
}
