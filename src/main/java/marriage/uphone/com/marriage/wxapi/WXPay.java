/*
 * Starts a WeChat Pay request: the constructor creates the SDK handle, registers the app id and at
 * once sends a payment request built from the order fields it is given.
 */
package marriage.uphone.com.marriage.wxapi;

import android.content.Context;

import com.radish.baselibrary.utils.LogUtils;
import com.radish.baselibrary.utils.ToastUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPay {

    public static final String WECHAT_APPID = "YOUR_WECHAT_APP_ID";
    public static final String WECHAT_APPSECRET = "YOUR_WECHAT_APP_SECRET";

    private IWXAPI api;
    private Context context;

    public WXPay(Context context, String appId, String partnerId, String prepayid, String packageValue, String nonceStr, String timeStamps, String sign) {
        api = WXAPIFactory.createWXAPI(context, null);
        this.context = context;
        // The app id is registered on the same handle that later sends the request.
        api.registerApp(appId);
        pay(appId, partnerId, prepayid, packageValue, nonceStr, timeStamps, sign);
    }

    private void pay(String appId, String partnerId, String prepayid, String packageValue, String nonceStr, String timeStamps, String sign) {
        LogUtils.e("  appId:" + appId + "   partnerId:" + partnerId + "  prepayId:" + prepayid +
                "   packageValue:" + packageValue + "   nonceStr:" + nonceStr + "   timeStamp:" + timeStamps + "   sign:" + sign);
        // Each check shows a toast and returns without sending, so the caller gets no other sign
        // that payment did not start.
        if (!api.isWXAppInstalled()) {
            ToastUtil.showMakeTextShort(context, "未安装微信");
            return;
        }
        // 判断当前安装的微信是否支持Api
        if (!api.isWXAppSupportAPI()) {
            ToastUtil.showMakeTextShort(context, "版本不支持");
            return;
        }
        // Every field is copied unchanged from the caller, so the signature must match these exact
        // values.
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayid;
        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamps;
        req.sign = sign;

        api.sendReq(req);
        System.out.println("============" + req.sign);
    }
}
