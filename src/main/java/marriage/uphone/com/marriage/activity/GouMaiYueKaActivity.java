/*
 * Lets the user pick one of four plans and one of two payment channels, then pays through the
 * Alipay or WeChat SDK. onViewClicked writes the shared fields flag, price and month, and buyYueKa
 * reads them to post a recharge request. Its response callback reads flag again to choose the
 * channel. On the Alipay path, payV2 runs on a worker thread and its result map returns through
 * mHandler on the activity's thread, where success closes the screen. On the WeChat path, a PayReq
 * built from the parsed response goes to msgApi, which initView must have created first.
 */
package marriage.uphone.com.marriage.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.app.Login;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.WeixinBean;
import marriage.uphone.com.marriage.util.GlideUtils;
import marriage.uphone.com.marriage.util.HttpUtils;
import marriage.uphone.com.marriage.util.PayResult;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are filled by ButterKnife in initContentView, and the purchase flow keeps its state in the
 * plain fields below.
 */
public class GouMaiYueKaActivity extends BaseActivity {
    /**
     * These package-visible fields are assigned by the generated binder, so they must keep their
     * names, types and non-private access for it to compile.
     */
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.me_head_iv)
    CircleImageView meHeadIv;
    @Bind(R.id.me_username)
    TextView meUsername;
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
    @Bind(R.id.ll_1_month)
    LinearLayout ll_1_month;
    @Bind(R.id.ll_3_month)
    LinearLayout ll_3_month;
    @Bind(R.id.ll_6_month)
    LinearLayout ll_6_month;
    @Bind(R.id.ll_12_month)
    LinearLayout ll_12_month;

    @Bind(R.id.tv_1_month)
    TextView tv_1_month;
    @Bind(R.id.tv_3_month)
    TextView tv_3_month;
    @Bind(R.id.tv_6_month)
    TextView tv_6_month;
    @Bind(R.id.tv_12_month)
    TextView tv_12_month;
    @Bind(R.id.tv_1_month_price)
    TextView tv_1_month_price;
    @Bind(R.id.tv_3_month_price)
    TextView tv_3_month_price;
    @Bind(R.id.tv_6_month_price)
    TextView tv_6_month_price;
    @Bind(R.id.tv_12_month_price)
    TextView tv_12_month_price;

    /**
     * Tags messages carrying an Alipay result so that handleMessage can pick them out from any
     * other message on mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created and registered in initView, and used only by weiXin when a WeChat payment is sent.
     */
    private IWXAPI msgApi;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the raw map returned by payV2, and the cast is unchecked.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On the success branch the screen closes, while any other status leaves
                        // it open so the user can choose again and retry.
                        Toast.makeText(GouMaiYueKaActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        GouMaiYueKaActivity.this.finish();
                    } else {
                        Toast.makeText(GouMaiYueKaActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                // Messages with any other what value are ignored.
                default:
                    break;
            }
        }
    };

    @Override
    protected void initContentView(Bundle bundle) {
        // ButterKnife.bind must follow setContentView, because the views it looks up exist only
        // once the layout is inflated.
        setContentView(R.layout.activity_yueka);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        // The API object is created with a null app id, and the id is registered on the following
        // line instead.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initLogic() {
        // The name comes from the launching intent, while the avatar comes from the stored login.
        // Both are applied only when a login exists.
        String name = getIntent().getStringExtra("username");
        Login login = MyApplication.getLogin();
        if (login != null) {
            GlideUtils.load(this, login.getUserHead(), meHeadIv, GlideUtils.Shape.Rectangle);
            meUsername.setText(name);
        }

    }

    /**
     * Captured once when the activity is constructed, and buyYueKa reads userid and token from
     * this copy.
     */
    private Login login = MyApplication.getLogin();
    /**
     * flag "1" is the channel chosen via the iv_zhifubao/cb_zhifubao views and "2" the one chosen
     * via iv_weixin/cb_weixin. The defaults "1", "15" and "1" equal what the ll_1_month click
     * sets, so a purchase with no plan tapped sends the 1-month values.
     */
    private String flag = "1";
    private String price = "15";
    private String month = "1";


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * payV2 blocks while the SDK's payment runs, so each call starts a new thread for it and hands
     * the result back through mHandler instead of touching the UI from that thread.
     */
    private void alipay(final String info) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GouMaiYueKaActivity.this);
                Map<String, String> result = alipay.payV2(info, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // sendMessage queues the map onto mHandler, so handleMessage processes the result
                // on the handler's thread.
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Copies every signing field from the server's msg object into a PayReq and hands it to the
     * WeChat SDK. No result is handled here.
     */
    private void weiXin(WeixinBean bean) {
        final PayReq request = new PayReq();
        request.appId = bean.getMsg().getAppid();
        request.partnerId = bean.getMsg().getPartnerid();
        request.prepayId = bean.getMsg().getPrepayid();
        request.packageValue = bean.getMsg().getPackagestr();
        request.nonceStr = bean.getMsg().getNoncestr();
        // The timestamp is turned into a string by concatenating it with "", because PayReq takes
        // it as text.
        request.timeStamp = bean.getMsg().getTimestamp()+"";
        request.sign = bean.getMsg().getSign();
        msgApi.sendReq(request);

    }

    /**
     * Posts the selected plan to the recharge endpoint with userid, token, money (from price) and
     * month. In the response, status 1 starts payment on the channel in flag, and status 10 or any
     * other status shows a toast.
     */
    private void buyYueKa() {
        HttpUtils httpUtils = new HttpUtils("http://203.0.113.10/index.php/home/user/recharge", GouMaiYueKaActivity.this, this) {
            @Override
            public void onError(Call call, Exception e, int id) {
                MyApplication.mSVProgressHUDHide();
                Toast.makeText(GouMaiYueKaActivity.this, "请检查您的网络连接", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                // The progress HUD shown after the request is hidden first on both the error and
                // the response path, so a bad response does not leave the spinner up.
                MyApplication.mSVProgressHUDHide();
                try {
                    // A body that is not JSON, or has no integer status, throws JSONException. It
                    // is only printed, and no toast appears.
                    JSONObject jsonObject = new JSONObject(response);
                    int status = jsonObject.getInt("status");
                    // flag is read here when the response arrives, not when the request was built.
                    if (flag.equals("1")) {//支付宝
                        if (status == 1) {
                            // On status 1 the msg string is passed unchanged to payV2 as the order
                            // info.
                            String msg = jsonObject.getString("msg");
                            alipay(msg);

                        } else if (status == 10) {
                            ToastUtils.showShortToast(GouMaiYueKaActivity.this, "当前账户已被冻结");
                        } else {
                            ToastUtils.showShortToast(GouMaiYueKaActivity.this, "提交失败");
                        }
                    } else {
                        if (status == 1) {
                            Gson gson = new Gson();
                            // For the other channel, msg is a nested object, so the whole body is
                            // parsed with Gson into WeixinBean instead of being read as a string.
                            WeixinBean bean = gson.fromJson(response, WeixinBean.class);
                            weiXin(bean);
                        } else if (status == 10) {
                            ToastUtils.showShortToast(GouMaiYueKaActivity.this, "当前账户已被冻结");
                        } else {
                            ToastUtils.showShortToast(GouMaiYueKaActivity.this, "提交失败");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // With the 3-month plan selected this sends money=40 and month=3, and the pay_type chosen
        // below is sent alongside.
        httpUtils.addParam("userid", login.getUserid()).addParams("token", login.getToken()).addParams("money", price).addParams("month", month);
        // pay_type is the reverse of flag: flag "1" sends "2" and any other flag sends "1".
        if (flag.equals("1")) {
            httpUtils.addParam("pay_type", "2");
        } else {
            httpUtils.addParam("pay_type", "1");
        }
        // clicent sends the request, and the HUD shown next stays up until onError or onResponse
        // hides it.
        httpUtils.clicent();
        MyApplication.mSVProgressHUDShow(GouMaiYueKaActivity.this);

    }


    @OnClick({R.id.iv_weixin, R.id.iv_zhifubao, R.id.iv_back, R.id.ll_1_month, R.id.ll_3_month, R.id.ll_6_month, R.id.ll_12_month, R.id.cb_zhifubao, R.id.cb_weixin, R.id.tv_chongzhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin:
                flag = "2";
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(true);
                break;
            case R.id.iv_zhifubao:
                flag = "1";
                cbZhifubao.setChecked(true);
                cbWeixin.setChecked(false);
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            // Each plan case sets price and month as a pair (15/1, 40/3, 80/6, 150/12), and these
            // strings are sent unchanged as money and month.
            case R.id.ll_1_month:
                price = "15";
                month = "1";
                // The selected row gets the bg_hongkuang_baidi background and the other three get
                // bg_huikuang_baidi. Every case sets all four, so no earlier highlight survives.
                ll_1_month.setBackgroundResource(R.drawable.bg_hongkuang_baidi);
                ll_3_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_6_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_12_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);

                // The selected plan's two labels take the FF6278 colour and all six others are
                // reset to actionsheet_gray.
                tv_1_month.setTextColor(getResources().getColor(R.color.FF6278));
                tv_3_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_6_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_12_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_1_month_price.setTextColor(getResources().getColor(R.color.FF6278));
                tv_3_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_6_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_12_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                break;
            case R.id.ll_3_month:
                price = "40";
                month = "3";
                ll_1_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_3_month.setBackgroundResource(R.drawable.bg_hongkuang_baidi);
                ll_6_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_12_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);

                tv_1_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_3_month.setTextColor(getResources().getColor(R.color.FF6278));
                tv_6_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_12_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_1_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_3_month_price.setTextColor(getResources().getColor(R.color.FF6278));
                tv_6_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_12_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                break;
            case R.id.ll_6_month:
                price = "80";
                month = "6";
                ll_1_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_3_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_6_month.setBackgroundResource(R.drawable.bg_hongkuang_baidi);
                ll_12_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);

                tv_1_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_3_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_6_month.setTextColor(getResources().getColor(R.color.FF6278));
                tv_12_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_1_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_3_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_6_month_price.setTextColor(getResources().getColor(R.color.FF6278));
                tv_12_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                break;
            case R.id.ll_12_month:
                price = "150";
                month = "12";

                ll_1_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_3_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_6_month.setBackgroundResource(R.drawable.bg_huikuang_baidi);
                ll_12_month.setBackgroundResource(R.drawable.bg_hongkuang_baidi);

                tv_1_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_3_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_6_month.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_12_month.setTextColor(getResources().getColor(R.color.FF6278));
                tv_1_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_3_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_6_month_price.setTextColor(getResources().getColor(R.color.actionsheet_gray));
                tv_12_month_price.setTextColor(getResources().getColor(R.color.FF6278));
                break;
            case R.id.cb_zhifubao:
                flag = "1";
                cbZhifubao.setChecked(true);
                cbWeixin.setChecked(false);
                break;
            case R.id.cb_weixin:
                flag = "2";
                cbZhifubao.setChecked(false);
                cbWeixin.setChecked(true);
                break;
            // The purchase uses whatever flag, price and month the last clicks left.
            case R.id.tv_chongzhi:
                buyYueKa();
                break;
        }
    }


}
