/*
 * Shows a full-width dialog pinned to the bottom of the screen using the cancellation-account
 * layout. onCreate sets up the window first, then calls init and setListener in that order.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;

import marriage.uphone.com.marriage.R;

public class CancellationAccountDialog extends Dialog {
    public CancellationAccountDialog(Context context) {
        super(context);
    }

    public CancellationAccountDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CancellationAccountDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_cancellation_account);
        setCanceledOnTouchOutside(true);
        // A ColorDrawable of 0 is fully transparent, so the layout's own background replaces the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This runs after setCanceledOnTouchOutside(true), so the dialog ends up not cancelable:
        // neither back presses nor outside touches close it.
        setCancelable(false);
        init();
        setListener();
    }

    private void init(){

    }

    private void setListener(){

    }

    private void setView(){

    }


}
