// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;

public class RadishDialog extends Dialog {

    public RadishDialog(Context context) {
        super(context);
    }
}
