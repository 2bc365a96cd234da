/*
 * Subclass of BaseJavaScript that adds nothing, only passing the Context to the base constructor.
 */
package marriage.uphone.com.marriage.h5;

import android.content.Context;

import marriage.uphone.com.marriage.base.BaseJavaScript;

public class AgreementJavaScriptObject extends BaseJavaScript {
    public AgreementJavaScriptObject(Context context) {
        super(context);
    }
}
