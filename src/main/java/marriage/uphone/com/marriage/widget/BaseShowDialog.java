/*
 * Builds a wait dialog in code: a horizontal row with a spinner and a message, padded by 20dp. It
 * shows the dialog at once and returns it so the caller can close it later.
 */
package marriage.uphone.com.marriage.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.radish.baselibrary.dialog.RadishDialog;

public class BaseShowDialog {

    /**
     * Shows a modal wait dialog (spinner and message). The caller dismisses it when its request
     * ends.
     */
    public static RadishDialog showWaitForDialog(Context context, String message) {
        // Converts 20dp to pixels; at density 2 this gives 40px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(message);
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);

        RadishDialog dialog = new RadishDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        // Back and outside taps can't close it, so only a dismiss call on the returned dialog ends
        // it.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
