/*
 * Receives WeChat's reply to a payment. The SDK hands the launching intent to onResp, which posts
 * PaySuccessEvent or PayFailedEvent on the default EventBus and closes the screen. An intent the
 * SDK does not handle closes it at once.
 */
package marriage.uphone.com.marriage.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.event.PayFailedEvent;
import marriage.uphone.com.marriage.event.PaySuccessEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：WeChat opens this screen after a PayReq; the result is posted as PaySuccessEvent or
 * PayFailedEvent to the paying screen, then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /** 本次微信充值金额, set by the paying screen before sendReq */
    public static int money;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, MyApplication.getContext().getWechatPayAppID());
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent on the latest reply when WeChat reuses this activity.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 means paid; any other code, including the user's cancel, is posted as a
            // failure.
            EventBus.getDefault().post(resp.errCode == 0 ? new PaySuccessEvent() : new PayFailedEvent());
        }
        // Finishes for every response type, so the screen never stays open after a reply.
        finish();
    }
}
