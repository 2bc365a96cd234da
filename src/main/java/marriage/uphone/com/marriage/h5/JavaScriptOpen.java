package marriage.uphone.com.marriage.h5;

import android.app.Activity;

import marriage.uphone.com.marriage.base.BaseJavaScript;

/**
 * The bridge pages reach as "lobo". It adds nothing to BaseJavaScript: the pages use its session,
 * user, share and openActivity calls.
 */
public class JavaScriptOpen extends BaseJavaScript {

    public JavaScriptOpen(Activity activity) {
        super(activity);
    }
}
