/*
 * Shared handler that turns server result codes into user feedback. A session-invalid code in an
 * HTTP result logs the user out and shows an alert. Other codes, from HTTP results or socket
 * payloads, are looked up through the application and shown as a short toast when a message
 * exists. The one lazily created instance keeps the alert so it can be reused.
 */
package marriage.uphone.com.marriage.listener;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class NetRequestListener {
    private static NetRequestListener netRequestListener;
    /**
     * Creates the instance on the first call; later calls return the same object along with its
     * cached dialog.
     */
    public static NetRequestListener getInstance() {
        if(netRequestListener==null){
            netRequestListener=new NetRequestListener();
        }
        return netRequestListener;
    }
    private NetRequestListener(){}
    /**
     * Only BaseBean results are inspected and anything else is ignored. Exceptions thrown while
     * handling are printed and swallowed, so none reach the caller.
     */
    public void loadDataSucceed(int requestTag, Object result){
        try {
            if(result instanceof BaseBean){
                BaseBean rspBean=(BaseBean)result;
                // 10016: session invalid
                if (rspBean.resultCode==10016){
                    UserDataUtils.exitApp(MyApplication.getContext(),true);
                    showSessionCheckDialog();
                }else {
                    // A code with no message (null) produces no toast.
                    String msg=MyApplication.getContext().getCodeMessage(rspBean.resultCode);
                    if (msg!=null){
                        ToastUtil.showShortMessage(MyApplication.getContext(),msg);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private CustomAlertDialog sessionCheckDialog;
    /**
     * Only the first extra argument is read. It is turned into a string, parsed as JSON, and its
     * resultCode is looked up the same way as an HTTP result. A null first argument does nothing.
     */
    public void loadDataSocket(String tag, JSONObject jsonObject, Object... args){
        if(args[0]!=null){
            try {
                JSONObject data = new JSONObject("" + args[0]);
                // A missing or non-numeric resultCode throws JSONException, which is caught below
                // and only printed.
                int resultCode=data.getInt("resultCode");
                String msg= MyApplication.getContext().getCodeMessage(resultCode);
                if (msg!=null){
                    ToastUtil.showShortMessage(MyApplication.getContext(),msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }
    /**
     * Built on first use, with the session-invalid text and a confirm button that only dismisses
     * it. Later calls just show the same instance again.
     */
    private void showSessionCheckDialog() {
        if (sessionCheckDialog == null) {
            sessionCheckDialog = new CustomAlertDialog(MyApplication.getContext(), R.layout.layout_confirm_dialog);
            sessionCheckDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sessionCheckDialog.dismiss();
                }
            });
            ((TextView) sessionCheckDialog.findViewById(R.id.confirm_content)).setText(R.string.session_invalid);
            // The system alert window type (the application overlay type on Android 8 and later) lets
            // a dialog built on the application context appear without an activity window.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                sessionCheckDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
            } else {
                sessionCheckDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
        }
        sessionCheckDialog.show();
    }
}
