/*
 * Shows a dialog after a permission request has been refused, with the given string resource as
 * its message. Confirming dismisses it and opens the app's permission settings screen through
 * AndPermission; cancelling only dismisses it.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.permission.AndPermission;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

/**
 * 请求权限失败后的提示框
 */
public class PermissionDailogUtil {
    public static void showPermissionDailog(final Context context, int tipRes) {
        final CustomAlertDialog customAlertDialog = new CustomAlertDialog(context, R.layout.layout_operater_dialog);
        customAlertDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
            }
        });
        ((TextView)customAlertDialog.findViewById(R.id.operator_confirm)).setText(R.string.permission_go_on);
        customAlertDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customAlertDialog.dismiss();
                // The dialog is dismissed first, so it is already gone when the user comes back
                // from the settings screen, which is started with request code 0.
                AndPermission.with(context).runtime().setting().start(0);

            }
        });
       TextView textView = (TextView) customAlertDialog.findViewById(R.id.operator_content);
       // A bare float size is in scaled pixels, so 16 here follows the user's font-size setting.
       textView.setTextSize(16);
        textView.setText(tipRes);
        customAlertDialog.show();
    }
}
