/*
 * Shows short messages in a TipsDialog instead of a system toast, optionally with a
 * TipsDialog.Callback attached before show. Any exception from creating or showing the dialog is
 * caught and its stack trace printed.
 */
package marriage.uphone.com.marriage.utils;

import android.content.Context;

import marriage.uphone.com.marriage.widget.dialog.TipsDialog;

public class MyToastUtil {
    public static void showMakeTextShort(Context context, String msg){
        try {
            TipsDialog tipsDialog = new TipsDialog(context);
            tipsDialog.setMessage(msg);
            tipsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showMakeTextShort(Context context, String msg, TipsDialog.Callback callback){
        try {
            TipsDialog tipsDialog = new TipsDialog(context);
            tipsDialog.setMessage(msg);
            tipsDialog.setCallback(callback);
            tipsDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The default callback() forwards to toastCallBack(), so callers implement only toastCallBack
     * and can pass the object wherever a TipsDialog.Callback is accepted.
     */
    public interface ToastCallBack extends TipsDialog.Callback {
        void toastCallBack();

        @Override
        default void callback() {
            toastCallBack();
        }
    }
}
