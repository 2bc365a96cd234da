/*
 * Shows a title-less tips dialog with a message and a single submit button; tapping the button
 * notifies an optional Callback and then dismisses. The message may be set before or after
 * showing. init applies any stored non-empty message when the views are bound, and setMessage
 * updates the bound view directly once it exists.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.utils.StringUtils;

/**
 * 功能描述:提示Dialog
 */
public class TipsDialog extends Dialog implements View.OnClickListener {

    private Callback callback;

    public TipsDialog(Context context) {
        super(context);
    }

    public TipsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected TipsDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private String message;
    /*提示信息*/
    private TextView mDialogMessage;
    /*确定*/
    private Button mDialogSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout_tips);
        // Outside taps do not close the dialog. Since setCancelable is not called, the back key
        // still cancels it without a callback.
        setCanceledOnTouchOutside(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        init();
        setListener();
    }


    public void setMessage(String message) {
        this.message = message;
        // An empty message is still stored but does not clear text already shown.
        if (StringUtils.isNotEmpty(message)) {
            if (mDialogMessage != null) {
                mDialogMessage.setText(message);
            }
        }
    }

    private void init() {
        mDialogMessage = findViewById(R.id.dialog_message);
        mDialogSubmit = findViewById(R.id.dialog_submit);
        if (StringUtils.isNotEmpty(message)) {
            if (mDialogMessage != null) {
                mDialogMessage.setText(message);
            }
        }
    }

    private void setListener() {
        mDialogSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // onClick is registered only on the submit button, so any click here means submit.
        if (callback != null){
            callback.callback();
        }
        dismiss();
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    public interface Callback{
        void callback();
    }
}
