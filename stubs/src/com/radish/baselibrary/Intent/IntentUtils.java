// Stand-in for the maker's base library com.radish.baselibrary (not published): written from the app's calls.
package com.radish.baselibrary.Intent;

import android.content.Context;
import android.content.Intent;

/**
 * Chained start of an activity: getInstance().with(context, cls).putString(key, value).start().
 */
public class IntentUtils {

    private static final IntentUtils instance = new IntentUtils();

    private Context context;
    private Intent intent;

    public static IntentUtils getInstance() {
        return instance;
    }

    public IntentUtils with(Context context, Class<?> cls) {
        this.context = context;
        intent = new Intent(context, cls);
        return this;
    }

    public IntentUtils putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public void start() {
        context.startActivity(intent);
        context = null;
        intent = null;
    }
}
