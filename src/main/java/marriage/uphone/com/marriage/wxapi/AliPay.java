package marriage.uphone.com.marriage.wxapi;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.radish.baselibrary.utils.ToastUtil;

import java.util.Map;

/**
 * Pays an order string signed by the server through the Alipay SDK. The SDK blocks, so it runs on
 * its own thread; the answer comes back on the UI thread: resultStatus "9000" calls the listener,
 * anything else only shows a toast.
 */
public class AliPay {

    public interface YZFGetPayResultListener {
        void yZFPayResult();
    }

    public static void pay(Activity activity, String orderInfo, YZFGetPayResultListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String resultStatus = result.get("resultStatus");
            activity.runOnUiThread(() -> {
                if ("9000".equals(resultStatus)) {
                    listener.yZFPayResult();
                } else {
                    ToastUtil.showMakeTextShort(activity, "6001".equals(resultStatus) ? "支付已取消" : "支付失败");
                }
            });
        }).start();
    }
}
