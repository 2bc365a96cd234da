/*
 * Shows the VIP purchase screen: the user's avatar, name and remaining VIP days, a list of VIP
 * packages to buy, and a fixed grid of privilege descriptions. onCreate reads the gift flag,
 * builds the views, then asks the presenter for the package list and the remaining time. Every
 * result comes back through loadDataSucceed, which branches on the request code. Tapping the buy
 * button either claims a gifted VIP or opens a bottom dialog whose WeChat and Alipay buttons share
 * this activity's onClick. Each payment first fetches a server order for the package held in data,
 * then pays through the native SDK or, when the server returns a web payment address, through
 * RechargeWebViewActivity.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.BuyVIPAdapter;
import marriage.uphone.com.marriage.adapter.BuyVipExplainAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.base.BaseRequest;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.VIPBean;
import marriage.uphone.com.marriage.bean.VIPExplainBean;
import marriage.uphone.com.marriage.bean.VipTimeBean;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.presenter.BuyVIPPresenter;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.BuyVIPRequset;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.utils.MD5;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.alipay.ResultHandler;
import marriage.uphone.com.marriage.view.inf.IBuyVIPView;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：购买VIP页
 */
public class BuyVIPActivity extends BaseActivity implements IBuyVIPView, View.OnClickListener {

    private RecyclerView vip_list; // 优惠组合组
    private RecyclerView vip_explain_list; // VIP特权描述标签组
    private SimpleDraweeView vip_header;
    private SimpleDraweeView userPortraitBorder;
    private TextView vip_name;
    private TextView vip_buy_text; // VIP按钮
    private TextView vip_time; // VIP时长天数
    private View vipTabView; // VIP底部横条
    private SVGAImageView vipTab;
    /**
     * WeChat API handle created in initView; commitWeChatRecharge registers the server-supplied
     * app id on it before each sendReq.
     */
    private IWXAPI api;

    /**
     * Request codes passed to the presenter and handed back to prepareRequest, loadDataSucceed and
     * loadDataError, which branch on them, so each must stay distinct.
     */
    private static final int REQUEST_GET_VIP_LIST = 1;
    private static final int REQUEST_WECHAT_SIGN = 3;
    private static final int REQUEST_ALIPAY_SIGN = 4;
    private static final int REQUEST_GIVE_VIP = 5;
    private static final int REQUEST_GIVE_VIP_TIME = 6;

    /**
     * The what value of the Message that carries the Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1; // 统一标记
    /**
     * Read from UserDataUtils in onCreate; a value of 1 relabels the buy button and makes a click
     * call giveVip instead of opening the payment dialog.
     */
    public int isGiveSipperVip = 0;
    public static final String IS_GAVE_VIP = "isGiveVip";

    private BuyVIPPresenter presenter = new BuyVIPPresenter(this);
    private BuyVIPAdapter adapter = null; // 会员购买的适配器
    private ArrayList<VIPBean.Data> vipBeans = new ArrayList<>(); // VIP 更多优惠组合组
    /**
     * Reset from adapter.getSelectData() on every click in onClick; getWeChatSign, getAlipaySign,
     * commitWeChatRecharge and goH5AliPay all read price and id from it, so they depend on that
     * click having set it.
     */
    private VIPBean.Data data = null; // 当前用户选中的VIP
    private ArrayList<VIPExplainBean> explainBeans = new ArrayList<>(); // VIP 特权组合组
    /**
     * Receives the Alipay result that the background pay thread posts in commitAliPayRecharge.
     */
    private ResultHandler mHandler = new ResultHandler(this);
    /**
     * Created on the first showOthersMoreDialog call and reused afterwards.
     */
    private CustomBottomDialog payDialog = null; // 付款弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_vip);

        // Must be read before initView, because initView picks the button label from this flag.
        isGiveSipperVip = UserDataUtils.getIsGiveSupperVIP(this);

        initView();
        // Both requests start after initView, so the adapter and the time views already exist when
        // the responses arrive.
        getVipList();
        getVipTime();
    }

    private void initView() {

        // Created with no app id; the id comes with each WeChat order and is registered in
        // commitWeChatRecharge.
        api = WXAPIFactory.createWXAPI(this, null); // 微信注册
        vip_list = findViewById(R.id.vip_list);
        vip_explain_list = findViewById(R.id.vip_explain_list);

        vip_header = findViewById(R.id.vip_header);
        userPortraitBorder = findViewById(R.id.userPortraitBorder);
        vip_name = findViewById(R.id.vip_name);
        vip_buy_text = findViewById(R.id.vip_buy_text);
        vip_time = findViewById(R.id.vip_time);
        vipTabView = findViewById(R.id.vipTabView);
        vipTab = findViewById(R.id.vipTab);

        // 默认0
        vip_time.setText(getString(R.string.personal_vip_time, "0"));
        if (isGiveSipperVip == 1) {
            vip_buy_text.setText(R.string.vip_gave_btn);
        } else {
            vip_buy_text.setText(R.string.vip_buy_btn);
        }

        findViewById(R.id.vip_buy_btn).setOnClickListener(this);

        // 优惠组合
        vip_list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty vipBeans list; a successful REQUEST_GET_VIP_LIST
        // response replaces its data with the server list.
        adapter = new BuyVIPAdapter(this, vipBeans);
        vip_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stores the tapped position in the adapter and redraws every row so the selection
                // shown is refreshed.
                BuyVIPActivity.this.adapter.setIndex(position);
                BuyVIPActivity.this.adapter.notifyDataSetChanged();
            }
        });

        vip_header.setImageURI(UserDataUtils.getUserIcon(this));
        userPortraitBorder.setImageURI(UserDataUtils.getUserGradeHead(this));
        vip_name.setText(UserDataUtils.getNickname(this));

        // 特权描述
        explainBeans.add(new VIPExplainBean(R.drawable.icon_svip, "尊贵的超级会员标识", "瞬间提升曝光率让女神离你更近一步"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_wxfp, "无限翻牌功能", "更方便快捷选中你的她"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_gjsx, "翻牌子高级筛选", "根据自己喜好选择她"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_zfdf, "专属VIP打分", "专属VIP打分能只为更好的服务"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_cjtx, "超级VIP特效", "更加酷炫的特效展示"));

        explainBeans.add(new VIPExplainBean(R.drawable.icon_zbsl, "私信文字聊天全免费", "与所有女神的私信聊天全部免费"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_kstd, "vip快速通道", "意见反馈给小秘书优先处理"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_ttxf, "开通滚动通知", "开通/续费之后全服通知"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_yzfw, "主播优质服务", "让女神看见更特别的你"));
        explainBeans.add(new VIPExplainBean(R.drawable.icon_yxzs, "优先展示在首页", "靠前展示，占尽风头"));


        // Three columns, so the ten entries lay out as rows of 3, 3, 3 and 1.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        vip_explain_list.setLayoutManager(gridLayoutManager);
        BuyVipExplainAdapter explainAdapter = new BuyVipExplainAdapter(explainBeans);
        vip_explain_list.setAdapter(explainAdapter);
    }

    /**
     * 获取VIP列表
     */
    private void getVipList() {
        BuyVIPRequset requset = new BuyVIPRequset();
        presenter.getVIPList(requset, REQUEST_GET_VIP_LIST);
    }

    @Override
    public void prepareRequest(int requestCode) {
        // Shows the loading dialog for every request code, including the two started from
        // onCreate.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object response) {
        // Loading is dismissed here as well as in loadCompleted.
        dismissLoading();
        if (requestCode == REQUEST_GET_VIP_LIST) {
            VIPBean vipBean = (VIPBean) response;
            // The list is replaced only when the result code is 1016; any other code leaves the
            // current list as it is.
            if (1016 == vipBean.resultCode) {
                adapter.setNewData(vipBean.dataCollection);
            }
        } else if (requestCode == REQUEST_WECHAT_SIGN) {

            // Sign responses go straight to the commit methods, which check the result code
            // themselves.
            commitWeChatRecharge((WeChatSignBean) response);

        } else if (requestCode == REQUEST_ALIPAY_SIGN) {
            commitAliPayRecharge((AlipaySignBean) response);

        } else if (requestCode == REQUEST_GIVE_VIP) {
            BaseBean baseBean = (BaseBean) response;
            // Only on result code 1003: RESULT_OK is returned to the caller, the plain and super
            // VIP flags are set and both gift flags cleared, so reopening the page reads a gift
            // flag of 0 and offers purchase instead.
            if (baseBean.resultCode == 1003) {
                setResult(RESULT_OK); // 赠送VIP成功更新本地状态
                UserDataUtils.setIsVIP(this, 1);
                UserDataUtils.setIsGiveVip(this, 0);

                UserDataUtils.setIsSupperVIP(this, 1);
                UserDataUtils.setIsGiveSupperVIP(this, 0);
                finish();
            }
        } else if (requestCode == REQUEST_GIVE_VIP_TIME) { // 更新会员剩余天数

            VipTimeBean vipTimeBean = (VipTimeBean) response;
            if (vipTimeBean.resultCode == 1003) {
                String time = "0";
                // A null or zero remaining time shows "0" days and the plain tab bar instead of
                // the animated one.
                if (vipTimeBean.dataCollection != null && vipTimeBean.dataCollection.longValue() != 0) {
                    // The value is in milliseconds and a day is 86,400,000 ms; 172,800,000 gives
                    // 2, and 129,600,000 gives 1.5, which the int cast cuts to 1.
                    time = (int) (vipTimeBean.dataCollection.longValue() / (24 * 60 * 60 * 1000.0f)) + "";
                    vipTab.setVisibility(View.VISIBLE);
                    vipTabView.setVisibility(View.GONE);
                } else {
                    vipTab.setVisibility(View.GONE);
                    vipTabView.setVisibility(View.VISIBLE);
                }
                vip_time.setText(getString(R.string.personal_vip_time, time));
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        // Only the two sign requests show a toast; failures of the list, time and gift requests
        // just close the loading dialog.
        dismissLoading();
        if (requestCode == REQUEST_WECHAT_SIGN) {
            ToastUtil.showShortMessage(this, R.string.recharge_create_order_failed);
        } else if (requestCode == REQUEST_ALIPAY_SIGN) {
            ToastUtil.showShortMessage(this, R.string.recharge_create_order_failed);
        }
    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onClick(View v) {

        // Runs on every click, including the two dialog buttons, which are wired back to this same
        // method.
        data = adapter.getSelectData();
        switch (v.getId()) {

            case R.id.vip_buy_btn:

                if (isGiveSipperVip == 1) {
                    giveVip();

                } else {
                    showOthersMoreDialog();
                }

                break;

            case R.id.buy_vip_btn_weichat:

                // The dialog is dismissed before the null check, so it closes even when no package
                // is selected.
                dismissMore();
                if (data == null) {
                    return;
                }
                getWeChatSign();
                break;

            case R.id.buy_vip_btn_alipaly:
                dismissMore();

                if (data == null) {
                    return;
                }
                getAlipaySign();
                break;
        }
    }

    /**
     * 赠送会员
     */
    private void giveVip() {

        // Sends a plain BaseRequest with no extra fields.
        BaseRequest baseRequest = new BaseRequest();
        presenter.getGiveVip(baseRequest, REQUEST_GIVE_VIP);
    }

    /**
     * 获取会员有效期
     */
    private void getVipTime() {

        presenter.getVipTime(REQUEST_GIVE_VIP_TIME);
    }


    /**
     * 获取服务端签名
     */
    public void getWeChatSign() {
        if (data == null) {
            return;
        }
        // The key is the MD5 of a fixed prefix followed by the price; goH5AliPay builds the same
        // key for the web path. "4" is the same type value that goH5AliPay puts under "type".
        String key = MD5.encryption("YOUR_WECHAT_PAY_SALT" + data.vipPrice);
        WeChatSignRequest request = new WeChatSignRequest(key, "4", data.vipPrice + "", data.id + "");
        presenter.getWeChatSign(request, REQUEST_WECHAT_SIGN);
    }

    /**
     * 获取阿里支付订单
     */
    public void getAlipaySign() {
        if (data == null) {
            return;
        }
        String key = MD5.encryption("YOUR_ALIPAY_PAY_SALT" + data.vipPrice);
        AlipaySignRequest request = new AlipaySignRequest(key, "4", data.vipPrice + "", data.id + "");
        presenter.getAlipaySign(request, REQUEST_ALIPAY_SIGN);
    }


    /**
     * 支付微信支付
     */
    public void commitWeChatRecharge(final WeChatSignBean xwbdOrderPayment) {
        // A null response or any result code other than 1003 is ignored.
        if (xwbdOrderPayment == null || xwbdOrderPayment.resultCode != 1003) {
            return;
        }
        // A non-blank url sends the user to the web payment page with type 1; otherwise the native
        // WeChat SDK is used.
        if (xwbdOrderPayment.dataCollection.url != null && xwbdOrderPayment.dataCollection.url.trim().length() > 0) {
            goH5AliPay(1, xwbdOrderPayment.dataCollection.url);
        } else {
            // The app id is stored on the application and registered on api before the request is
            // sent.
            MyApplication.getContext().setWechatPayAppID(xwbdOrderPayment.dataCollection.appid);
            api.registerApp(xwbdOrderPayment.dataCollection.appid);
            PayReq req = new PayReq();
            req.appId = xwbdOrderPayment.dataCollection.appid;//微信开放平台审核通过的应用APPID
            req.partnerId = xwbdOrderPayment.dataCollection.partnerid;//微信支付分配的商户号
            req.packageValue = "Sign=WXPay";
            req.prepayId = xwbdOrderPayment.dataCollection.prepayid;//预支付交易会话ID
            req.nonceStr = xwbdOrderPayment.dataCollection.noncestr;//随机字符串，不长于32位，防重发
            req.timeStamp = xwbdOrderPayment.dataCollection.timestamp;//时间戳
            req.sign = xwbdOrderPayment.dataCollection.sign;//签名
            api.sendReq(req);
            // After sendReq, the paid price is stored in a static field of WXPayEntryActivity.
            WXPayEntryActivity.money = data.vipPrice;
        }
    }

    /**
     * 支付宝支付
     */
    public void commitAliPayRecharge(final AlipaySignBean bean) {

        // Code 1003 pays natively with dataCollection as the order string; code 1019 treats
        // dataCollection as a web address; any other code does nothing.
        if (bean != null && bean.resultCode == 1003) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(BuyVIPActivity.this);
                    // payV2 waits for the user to finish paying, so it runs on a new thread, and
                    // its result map is passed back to mHandler in a Message.
                    Map<String, String> result = alipay.payV2(bean.dataCollection, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (bean != null && bean.resultCode == 1019) {
            goH5AliPay(0, bean.dataCollection);
        }
    }


    /**
     * 显示支付方式弹框
     */
    public void showOthersMoreDialog() {

        // The dialog and its two click listeners are set up only once; later calls just show it
        // again.
        if (payDialog == null) {
            payDialog = new CustomBottomDialog(this, R.layout.layout_vip_pay);
            payDialog.findViewById(R.id.buy_vip_btn_weichat).setOnClickListener(this);
            payDialog.findViewById(R.id.buy_vip_btn_alipaly).setOnClickListener(this);
            payDialog.show();
        } else {
            payDialog.show();
        }
    }

    /**
     * 消失弹框
     */
    private void dismissMore() {
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }


    /**
     * h5 支付
     *
     * @param type 0 支付宝 1 微信
     * @param url
     */
    public void goH5AliPay(int type, String url) {
        // Builds the JSON payment info passed to the web page; it reads data, so it needs a
        // selected package.
        JSONObject objjson = new JSONObject();
        Intent intent = new Intent(this, RechargeWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getString(R.string.video_recharge_goto));
        try {
            objjson.put("payType", type);
            objjson.put("money", data.vipPrice + "");
            objjson.put("type", "4");
            objjson.put("configId", data.id + "");
            objjson.put("channel", StringUtils.getChannel(this));
            objjson.put("packageName", getPackageName());
            // The page opened is the given url with "#/recharge" appended as a fragment.
            intent.putExtra("WEB_URL", url + "#/recharge");
            // For WeChat the url is also passed in the JSON and as PAY_REFERER, and the key uses
            // the WeChat prefix; otherwise the Alipay prefix is used.
            if (type == 1) {
                objjson.put("url", url);
                intent.putExtra("PAY_REFERER", url);
                objjson.put("key", MD5.encryption("YOUR_WECHAT_PAY_SALT" + data.vipPrice));
            } else {
                objjson.put("key", MD5.encryption("YOUR_ALIPAY_PAY_SALT" + data.vipPrice));
            }
        } catch (JSONException e) {
            // On a JSONException the web page is still opened with whatever fields were added
            // before it.
            e.printStackTrace();
        }
        String objStr = objjson.toString();
        intent.putExtra("WEB_PAY_INFO", objStr);
        startActivity(intent);


    }
}
