/*
 * Bottom-anchored prompt with cancel and confirm actions for a permission that was not granted.
 * Each action reports the choice through Callback, then closes the dialog.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;

/**
 * 权限没有获取成功提示
 */
public class PermissionNotObtainedDialog extends Dialog {
    /**
     * isDetermine is true for the confirm view and false for cancel.
     */
    public interface Callback {
        void callback(boolean isDetermine);
    }

    /**
     * Optional; when it is null, both actions just dismiss.
     */
    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private TextView mTvCancel;//取消
    private TextView mTvDetermine;//确定

    public PermissionNotObtainedDialog(Context context) {
        super(context);
    }

    public PermissionNotObtainedDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PermissionNotObtainedDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_layout_permission_not_obtained);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.getWindow().setGravity(Gravity.BOTTOM);
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The back key doesn't cancel, so the dialog ends through one of its two views and the
        // callback, if set, always hears the choice.
        setCancelable(false);
        init();
        setListener();
    }

    private void init() {
        mTvCancel = (TextView) findViewById(R.id.id_tv_cancel);
        mTvDetermine = (TextView) findViewById(R.id.id_tv_determine);
    }

    private void setListener() {
        //取消
        mTvCancel.setOnClickListener(v -> {
            if (callback != null) {
                callback.callback(false);
            }

            // Dismiss comes after the callback, so the callback runs while the dialog is still
            // showing.
            PermissionNotObtainedDialog.this.dismiss();
        });

        //确定
        mTvDetermine.setOnClickListener(v -> {
            if (callback != null) {
                callback.callback(true);
            }

            PermissionNotObtainedDialog.this.dismiss();
        });
    }
}
