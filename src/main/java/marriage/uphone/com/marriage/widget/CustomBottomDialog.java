/*
 * Builds a title-less dialog from a layout and pins its window to the bottom of the screen, full
 * width, with its height following the content.
 */
package marriage.uphone.com.marriage.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog with the given layout, full width and anchored at the bottom of the screen.
 */
public class CustomBottomDialog extends Dialog {

    public CustomBottomDialog(Context context, int layoutId) {
        // A theme of 0 makes Dialog use the context's default dialog theme.
        this(context, layoutId, 0);
    }

    public CustomBottomDialog(Context context, int layoutId, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        Window window = getWindow();
        // With the window background cleared, the layout's own background, rounded or not, is all
        // that shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
