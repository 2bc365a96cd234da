/*
 * Subclass of BaseJavaScript that adds nothing, only passing the Activity on.
 */
package marriage.uphone.com.marriage.h5;

import android.app.Activity;

import marriage.uphone.com.marriage.base.BaseJavaScript;

public class LoboJavaScriptObject extends BaseJavaScript {

    public LoboJavaScriptObject(Activity activity) {
        super(activity);
    }
}
