/*
 * Dialog listing the permissions about to be asked for, with rows for location, storage, camera
 * and microphone and a next-step view. showLinearLayout picks which rows appear. onCreate applies
 * those flags once, so they must be set before the first show. Next step calls Callback and only
 * then closes the dialog.
 */
package marriage.uphone.com.marriage.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;

/**
 * 权限设置
 */
public class PermissionSettingsDialog extends Dialog {
    public interface Callback {
        void callback();
    }

    private Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;

    }

    private LinearLayout mLlLocation;//位置权限
    private LinearLayout mLlStorage;//存储权限
    private LinearLayout mLlCamera;//相机权限
    private LinearLayout mLlMicrophone;//麦克风权限
    private TextView mTvNextStep;//下一步

    /**
     * All four rows show unless showLinearLayout turns some off.
     */
    private boolean showLocation = true;
    private boolean showStorage = true;
    private boolean showCamera = true;
    private boolean showMicrophone = true;

    public PermissionSettingsDialog(Context context) {
        super(context);
    }

    public PermissionSettingsDialog(Context context, int theme) {
        super(context, theme);
    }

    protected PermissionSettingsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去掉窗口标题
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Window features must be requested before content is set, so the title removal above has
        // to stay ahead of this call.
        this.setContentView(R.layout.dialog_layout_permission_settings);
        //设置布局背景和外层的背景
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        // The back key doesn't cancel, so next step is this class's only way to close the dialog.
        setCancelable(false);

        init();
        setView();
        setListener();
    }

    /**
     * Only stores the flags. setView reads them during onCreate, so calling this after the first
     * show doesn't change the rows.
     */
    public void showLinearLayout(boolean showLocation, boolean showStorage, boolean showCamera, boolean showMicrophone) {
        this.showLocation = showLocation;
        this.showStorage = showStorage;
        this.showCamera = showCamera;
        this.showMicrophone = showMicrophone;
    }

    private void init() {
        mLlLocation = (LinearLayout) findViewById(R.id.id_ll_location);//位置权限
        mLlStorage = (LinearLayout) findViewById(R.id.id_ll_storage);//存储权限
        mLlCamera = (LinearLayout) findViewById(R.id.id_ll_camera);//相机权限
        mLlMicrophone = (LinearLayout) findViewById(R.id.id_ll_microphone);//麦克风权限
        mTvNextStep = (TextView) findViewById(R.id.id_tv_next_step);//下一步
    }

    private void setView() {
        // Each row is VISIBLE when its flag is true and GONE otherwise, so hidden rows take no
        // space.
        if (showLocation) {
            mLlLocation.setVisibility(View.VISIBLE);
        } else {
            mLlLocation.setVisibility(View.GONE);
        }

        if (showStorage) {
            mLlStorage.setVisibility(View.VISIBLE);
        } else {
            mLlStorage.setVisibility(View.GONE);
        }

        if (showCamera) {
            mLlCamera.setVisibility(View.VISIBLE);
        } else {
            mLlCamera.setVisibility(View.GONE);
        }

        if (showMicrophone) {
            mLlMicrophone.setVisibility(View.VISIBLE);
        } else {
            mLlMicrophone.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        mTvNextStep.setOnClickListener(v -> {
            // Dismiss happens only inside this check. With no callback set, next step does nothing
            // and the dialog stays open.
            if (callback != null) {
                callback.callback();
                PermissionSettingsDialog.this.dismiss();
            }
        });
    }
}
