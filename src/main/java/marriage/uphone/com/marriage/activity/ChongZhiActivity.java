/*
 * Recharge screen: it shows the balance passed in the "yue" extra and lets the user pick Alipay or
 * WeChat, with the choice kept in flag ("1" for Alipay, "2" for WeChat). Tapping tv_chongzhi posts
 * the amount, the flag and the login data to the server. For Alipay, the reply's "msg" string goes
 * to PayTask on a worker thread, and the result comes back through mHandler on the main thread.
 * For WeChat, the whole reply is parsed into a WeixinBean and sent as a PayReq through msgApi.
 * onGet, required by WXPayEntryActivity.Queren, closes the screen.
 */
package marriage.uphone.com.marriage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.base.adev.activity.BaseActivity;
import com.base.adev.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.WeixinBean;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.PayResult;
import marriage.uphone.com.marriage.views.TopBar;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值
 */

public class ChongZhiActivity extends BaseActivity implements WXPayEntryActivity.Queren{
    /**
     * These fields are filled by the view binder when ButterKnife.bind runs in onCreate and are
     * cleared again on unbind.
     */
    @Bind(R.id.tb_chongzhi)
    TopBar tbChongzhi;
    @Bind(R.id.tv_zuanshi)
    TextView tvZuanshi;
    @Bind(R.id.ll_zuanshi)
    LinearLayout llZuanshi;
    @Bind(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @Bind(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @Bind(R.id.cb_zhifubao)
    CheckBox cbZhifubao;
    @Bind(R.id.iv_weixin)
    ImageView ivWeixin;
    @Bind(R.id.cb_weixin)
    CheckBox cbWeixin;
    @Bind(R.id.et_chongzhi)
    EditText etChongzhi;
    //SDK支付服务
    private static final int SDK_PAY_FLAG = 1;
    //微信服务
    private IWXAPI msgApi;
    /**
     * 支付宝支付业务
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The Handler is created with the activity on the main thread, so toasts and finish run
        // there and not on the payment thread.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongZhiActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only a successful payment closes the screen; on failure it stays open
                        // and the user can try again.
                        finish();
                    } else {
                        Toast.makeText(ChongZhiActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    /**
     * 业务逻辑
     */
    private Login login = MyApplication.getLogin();
    /**
     * The default "1" means Alipay is the method when the user taps recharge without choosing, and
     * the same value is sent as the "flag" parameter.
     */
    private String flag = "1";

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.content_chong_zhi);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initLogic() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the content view must already be set by then, or
        // findRequiredView fails.
        ButterKnife.bind(this);
        tbChongzhi.setBackGround(R.color.FF6278);
        tbChongzhi.setTbLeftIv(R.mipmap.fanhui, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tbChongzhi.setTbCenterTv("充值", R.color.writer);
        // The caller passes the balance as a string extra; for example "12.5" is shown as "¥12.5".
        tvZuanshi.setText("¥" + getIntent().getStringExtra("yue"));

        // msgApi must exist before weiXin runs, and that only happens after a click and a server
        // reply, both later than onCreate.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * @param info
     * 支付宝支付方法
     */
    private void alipay(final String info) {
        //异步处理
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks while the Alipay flow runs, so it is called on this separate thread
                // and its result map is handed back through mHandler.
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                // The what tag lets handleMessage pick the Alipay branch and ignore other
                // messages.
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * @param bean
     * 微信支付
     */
    private void weiXin(WeixinBean bean) {
        // Each PayReq field is copied from bean.getMsg(); the timestamp is turned into a string,
        // so 42 becomes "42".
        PayReq request = new PayReq();
        request.appId = bean.getMsg().getAppid();
        request.partnerId = bean.getMsg().getPartnerid();
        request.prepayId = bean.getMsg().getPrepayid();
        request.packageValue = bean.getMsg().getPackagestr();
        request.nonceStr = bean.getMsg().getNoncestr();
        request.timeStamp = bean.getMsg().getTimestamp() + "";
        request.sign = bean.getMsg().getSign();
        // sendReq hands the request to WeChat, and the payment outcome is not returned to this
        // method.
        msgApi.sendReq(request);
    }

    /**
     * 充值
     */
    private void addMoneys() {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/addmoneys", this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(ChongZhiActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when "status" is missing or not a number; the
                    // catch below handles that and no payment starts.
                    int status = jsonObject.getInt("status");
                    // Both branches read the status the same way: 1 starts payment, 10 shows the
                    // frozen-account toast, and any other value shows the submit-failed toast.
                    // Only the Alipay branch reads "msg", as the order string; the WeChat branch
                    // parses the whole response with Gson.
                    if (flag.equals("1")) {
                        if (status == 1) {
                            //调起支付宝支付
                            alipay(jsonObject.getString("msg"));
                        } else if (status == 10) {
                            ToastUtils.showShortToast(ChongZhiActivity.this, "当前账户已被冻结");
                            return;
                        } else {
                            ToastUtils.showShortToast(ChongZhiActivity.this, "提交失败");
                            return;
                        }
                    }else{
                        if (status == 1) {
                            WeixinBean weixin = new Gson().fromJson(response, WeixinBean.class);
                            //调起微信支付
                            weiXin(weixin);
                        } else if (status == 10) {
                            ToastUtils.showShortToast(ChongZhiActivity.this, "当前账户已被冻结");
                            return;
                        } else {
                            ToastUtils.showShortToast(ChongZhiActivity.this, "提交失败");
                            return;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The amount is sent exactly as typed, and flag tells the server which payment method to
        // prepare the reply for.
        httpUtils.addParam("userid", login.getUserid())
                .addParams("money", etChongzhi.getText().toString())
                .addParams("flag", flag)
                .addParams("token", login.getToken());
        httpUtils.clicent();
    }

    @OnClick({R.id.iv_zhifubao, R.id.cb_zhifubao, R.id.iv_weixin, R.id.cb_weixin
            , R.id.tv_chongzhi})
    public void onViewClicked(View view) {
        // For each method the image and the checkbox behave the same, and one box is always left
        // checked. Tapping an already checked box toggles it off first, and the setChecked(true)
        // that follows turns it back on.
        switch (view.getId()) {
            case R.id.iv_zhifubao:
                flag = "1";
                cbZhifubao.setChecked(true);
                cbWeixin.setChecked(false);
                break;
            case R.id.cb_zhifubao:
                flag = "1";
                cbZhifubao.setChecked(true);
                cbWeixin.setChecked(false);
                break;
            case R.id.iv_weixin:
                flag = "2";
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(true);
                break;
            case R.id.cb_weixin:
                flag = "2";
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(true);
                break;
            case R.id.tv_chongzhi:
                // Only an empty field is blocked here; any other text, such as "0", reaches
                // addMoneys unchanged.
                if (etChongzhi.getText() == null || etChongzhi.getText().toString().equals("")){
                    ToastUtils.showShortToast(this,"请输入充值金额!");
                    return;
                }
                addMoneys();
                break;
        }
    }

    /**
     * This callback comes through the Queren interface and closes the recharge screen.
     */
    @Override
    public void onGet() {
        finish();
    }
}
