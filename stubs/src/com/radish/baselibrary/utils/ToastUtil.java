// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void showMakeTextShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
