/*
 * Receives Alipay SDK results posted as messages whose what is SDK_PAY_FLAG or SDK_AUTH_FLAG and
 * whose obj is a Map of strings. The map is wrapped in PayResult or AuthResult, and the outcome is
 * reported by toast or through EventBus. A payment with status "9000" posts PaySuccessEvent. An
 * authorization always posts AlipayAuthEvent, carrying a success flag and the auth code.
 */
package marriage.uphone.com.marriage.utils.alipay;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import marriage.uphone.com.marriage.event.AlipayAuthEvent;
import marriage.uphone.com.marriage.event.PaySuccessEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ResultHandler extends Handler {
    /**
     * Used to show toasts and to read the user id for the logged trade number.
     */
    private Context mContext;

    public ResultHandler(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Senders must use these what codes and put a Map in obj. Any other obj type fails the
     * unchecked cast with a ClassCastException when the map is read; other codes fall to default
     * and are ignored.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SDK_PAY_FLAG: {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                Log.e("************支付宝：", "resultInfo :" + resultInfo);


                // Only "9000" counts as success. PaySuccessEvent is posted before resultInfo is
                // parsed, so subscribers are notified even if the parsing below fails.
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                    EventBus.getDefault().post(new PaySuccessEvent());

                    JSONObject jsonObject = null;
                    try {
                        // The amount is converted to cents and truncated by the int cast: "12.50"
                        // becomes 1250. The trade number joins a timestamp to the second with the
                        // user id and is only logged. Any parsing failure is caught and printed,
                        // and the toast and event stay in effect.
                        jsonObject = new JSONObject(resultInfo);
                        jsonObject = jsonObject.getJSONObject("alipay_trade_app_pay_response");
                        double doubleStr = Float.parseFloat(jsonObject.getString("total_amount")) * 100;
                        int amount = (int) doubleStr;
                        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
                        String num = df.format(new Date());
                        String tradeNO = "TD_" + num + "_" + UserDataUtils.getUserId(mContext);
                        Log.e("****Alipay", tradeNO + ":" + amount);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();

                    Log.e("************支付宝：", resultStatus + ":" + resultInfo);
                }
                break;


            }
            case SDK_AUTH_FLAG: {
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                String resultStatus = authResult.getResultStatus();

                // 判断resultStatus 为“9000”且result_code
                // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(),
                        "200")) {
                    EventBus.getDefault().post(new AlipayAuthEvent(true, authResult.getAuthCode()));
                } else {
                    // 其他状态值则为授权失败
                    EventBus.getDefault().post(new AlipayAuthEvent(false, authResult.getAuthCode()));

                }
            }
            // The break sits outside the case block's braces but still ends the auth case.
            break;
            default:
                break;
        }
    }
}
