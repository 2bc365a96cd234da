/*
 * Builds its content in code: a centred vertical box with 20 dp padding, holding a spinner and a
 * white message on a rounded, translucent black background, inside a transparent window.
 */
package marriage.uphone.com.marriage.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Spinner with a message on a dark rounded box. Back closes it; touches outside do not.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity, String message) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        // 20 dp in pixels; half of it separates the spinner from the text.
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 0xCC makes the box 80% opaque black.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        box.setBackground(background);

        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setTextColor(Color.WHITE);
        text.setPadding(0, padding / 2, 0, 0);
        text.setText(message);
        box.addView(text);

        setContentView(box);
        // Clearing the window background leaves only the rounded box visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable stays at Dialog's default, which is why the back key still closes it.
        setCanceledOnTouchOutside(false);
    }
}
