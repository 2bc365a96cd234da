package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard for a view or an activity, and shows it for a view after a delay, each
 * time through the system InputMethodManager.
 */
public class InputMethodUtils {

    public static void hideInputMethod(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void hideInputMethod(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used, so the keyboard can still
        // be hidden for the whole window.
        hideInputMethod(view != null ? view : activity.getWindow().getDecorView());
    }

    /**
     * Focuses view and opens the keyboard for it after delay ms, once the layout has settled.
     */
    public static void showInputMethod(final View view, long delay) {
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Focus comes first because the keyboard is shown only for the focused view.
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        }, delay);
    }
}
