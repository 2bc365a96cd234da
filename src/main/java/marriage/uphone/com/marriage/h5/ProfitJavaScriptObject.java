/*
 * Exposes Alipay bind and unbind actions to page script, each logging a tracking event through
 * TrackEvent and then delegating to the hosting ProfitActivity. Both methods cast mContext to
 * ProfitActivity, so hosting this object in any other context throws ClassCastException when page
 * script calls them.
 */
package marriage.uphone.com.marriage.h5;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.BaseJavaScript;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.view.activity.ProfitActivity;

public class ProfitJavaScriptObject extends BaseJavaScript {
    public ProfitJavaScriptObject(Activity activity) {
        super(activity);
    }

    /**
     * 绑定支付宝账号
     */
    @JavascriptInterface
    public void autoBindAlipay() {
        // The tracking call and getBindSign both run on the calling bridge thread, unlike
        // unBindAlipay, which moves only the dialog step onto the main looper.
        TrackEvent.onTrack(mContext, "alipay_binding", R.string.talking_data_alipay_binding);
        ((ProfitActivity) mContext).getBindSign();

    }

    /**
     * 解绑支付宝账号
     */
    @JavascriptInterface
    public void unBindAlipay() {
        TrackEvent.onTrack(mContext, "alipay_unbind", R.string.talking_data_alipay_unbind);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ((ProfitActivity) mContext).showUnbindDialog();
            }
        });
    }
}
