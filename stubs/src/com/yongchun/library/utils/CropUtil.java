// Stand-in for ImageSelector (com.yongchun.library): only the members this app calls.
package com.yongchun.library.utils;

import java.io.Closeable;
import java.io.IOException;

public class CropUtil {

    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }
}
