/*
 * Shows the app's own dialog when the permission library asks for a reason before requesting
 * notification permission. Confirm dismisses the dialog and resumes the request, while cancel
 * dismisses it and aborts the request.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

/**
 * 通知权限申请理由
 */

public class NotifyRationale implements Rationale<Void >{

    /**
     * The Void argument is unused; only the context and executor are passed on.
     */
    @Override
    public void showRationale(Context context, Void aVoid, final RequestExecutor requestExecutor) {
        initRechargeDialog(context,requestExecutor);
    }

    private void initRechargeDialog(Context context, final RequestExecutor executor) {
        final CustomAlertDialog alertDialog = new CustomAlertDialog(context, R.layout.layout_operater_dialog);
        alertDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses before calling the executor, so the dialog never stays
                // open while the request continues or ends.
                alertDialog.dismiss();
                executor.cancel();
            }
        });
        ((TextView)alertDialog.findViewById(R.id.operator_confirm)).setText(R.string.notify_goto);
        // The confirm button's text is replaced with the notify_goto string before its click
        // listener is attached.
        alertDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                executor.execute();
            }
        });
        ((TextView)alertDialog.findViewById(R.id.operator_content)).setText(R.string.notify_goto_tip);
        alertDialog.show();
    }
}
