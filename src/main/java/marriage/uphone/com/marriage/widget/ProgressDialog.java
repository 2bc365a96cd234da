package marriage.uphone.com.marriage.widget;

import android.content.Context;

/**
 * Upload progress dialog built from a layout; it stays up until the caller dismisses it.
 */
public class ProgressDialog extends CustomAlertDialog {

    public ProgressDialog(Context context, int layoutId) {
        super(context, layoutId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
