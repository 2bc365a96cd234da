/*
 * Bridge object whose @JavascriptInterface methods let a WebView page read the current user's
 * session, id, type and VIP state. The page can also encrypt text, copy to the clipboard, share,
 * and open app screens. It holds only the Context it was built with, and most methods work through
 * that Context, so screen launches and previousStep act on it. It is abstract but declares no
 * abstract members, and boolean checks reach the script as 1 or 0 ints.
 */
package marriage.uphone.com.marriage.base;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.bean.WebShareBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.utils.DES3;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.ShareUtil;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.activity.LoboWebViewActivity;
import marriage.uphone.com.marriage.view.activity.ProfileActivity;
import marriage.uphone.com.marriage.view.activity.ShareActivity;

public abstract class BaseJavaScript {
    /**
     * Used for preferences, resources, system services and startActivity by the bridge methods.
     */
    public Context mContext;

    public BaseJavaScript(Context context) {
        this.mContext = context;
    }

    @JavascriptInterface
    public String getSession() {
        return UserDataUtils.getSession(mContext);
    }

    @JavascriptInterface
    public int getUserId() {
        return UserDataUtils.getUserId(mContext);
    }

    @JavascriptInterface
    public int getUserType() {
        return UserDataUtils.getUserType(mContext);
    }

    @JavascriptInterface
    public int checkVipFunction() {  //0不是VIP，1是VIP
        if (VIPUtil.checkVipFunction(mContext)) {
            return 1;
        }
        return 0;
    }

    @JavascriptInterface
    public int getVIPOfChannel() {  //0不是VIP，1是VIP
        if (VIPUtil.getVIPOfChannel(mContext)) {
            return 1;
        }
        return 0;
    }

    @JavascriptInterface
    public String getDES3(String text) {
        // Empty text returns an empty string without calling DES3; any other text returns the
        // result of DES3.encryptThreeDES.
        if (text.isEmpty()) {
            return "";
        }
        return DES3.encryptThreeDES(text);
    }

    @JavascriptInterface
    public void toshare() {
        // Opens ShareActivity with no extras.
        Intent intent = new Intent(mContext, ShareActivity.class);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void toWebShare(String json) {

        // The JSON is parsed into a WebShareBean. Sharing happens only when the context is an
        // Activity, while the log line runs in every case and reads the parsed bean.
        WebShareBean bean = GsonUtil.convertClass(json, WebShareBean.class);

        if (mContext instanceof Activity) {
            ShareUtil.share((Activity) mContext, bean);
        }

        Log.i("ABC", bean.title + " " + bean.content);
    }

    @android.webkit.JavascriptInterface
    public void pasteBoard(String text) {

        Log.i("ABC", "----------:" + text);
        // The success toast is shown before the text is written to the clipboard.
        ToastUtil.showShortMessage(mContext, R.string.h5_copy_succeed);
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);

        // Uses the setText call on android.content.ClipboardManager, which replaces the current
        // clip with plain text.
        clipboard.setText(text);
    }

    @JavascriptInterface
    public void rewardBill() {
        // rewardBill, nviterBill and the two agreement methods all open LoboWebViewActivity with a
        // WEB_TITLE from resources and a WEB_URL constant from ServerConfig.
        Intent intent = new Intent(mContext, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", mContext.getString(R.string.share_pay_ments));
        intent.putExtra("WEB_URL", ServerConfig.H5_SHARE_PAY_MENTS);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void nviterBill() {
        Intent intent = new Intent(mContext, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", mContext.getString(R.string.share_person));
        intent.putExtra("WEB_URL", ServerConfig.H5_SHARE_PERSON);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void skipUserAgreement() {
        Intent intent = new Intent(mContext, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", mContext.getString(R.string.agreement_user_title));
        intent.putExtra("WEB_URL", ServerConfig.H5_REGISTER_AGREEMENT);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void skipPrivacyAgreement() {
        Intent intent = new Intent(mContext, LoboWebViewActivity.class);
        intent.putExtra("WEB_TITLE", mContext.getString(R.string.agreement_privacy_title));
        intent.putExtra("WEB_URL", ServerConfig.H5_PRIVACY_AGREEMENT);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void openProfile(int userId) {
        Intent intent = new Intent(mContext, ProfileActivity.class);
        // Passes the id as the extra profile_user_id.
        intent.putExtra("profile_user_id", userId);
        mContext.startActivity(intent);
    }

    /**
     * Requires the context to be an Activity, since it is cast directly and finished.
     */
    @JavascriptInterface
    public void previousStep() {
        ((Activity) mContext).finish();
    }

    @JavascriptInterface
    public void openActivity(String className, String params) {
        // Uses the same class lookup and extra conversion as the activity's openActivity, so
        // ProfileActivity resolves under <package>.view.activity, but with no session or user-type
        // checks. Blank names do nothing, and failures are only printed.
        if (className != null && className.trim().length() > 0) {
            try {
                String fullClassName = mContext.getPackageName() + ".view.activity." + className;
                Class<?> activity = Class.forName(fullClassName);
                Intent intent = new Intent(mContext, activity);
                if (params != null && params.trim().length() > 0) {
                    Map<String, Object> datas = GsonUtil.jsonToMap(params);
                    for (Map.Entry<String, Object> entry : datas.entrySet()) {
                        String key = entry.getKey();
                        if (entry.getValue() instanceof Integer) {
                            intent.putExtra(key, (int) (Integer) entry.getValue());
                        } else if (entry.getValue() instanceof Double) {
                            intent.putExtra(key, (int) (double) (Double) entry.getValue());
                        } else if (entry.getValue() instanceof Float) {
                            intent.putExtra(key, (int) (float) (Float) entry.getValue());
                        } else {
                            intent.putExtra(key, entry.getValue() + "");
                        }
                    }
                }
                mContext.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
