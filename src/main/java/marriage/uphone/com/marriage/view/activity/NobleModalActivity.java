/*
 * Shows a list of purchasable tiers loaded from the server as a horizontal title strip above a
 * ViewPager of detail pages, keeps the two in step, and lets the user buy the selected tier
 * through WeChat or Alipay. onCreate registers with EventBus, builds the views and requests the
 * list. loadDataSucceed then fills the parallel title and content lists, attaches the adapters and
 * listeners, and shows the tier the server points at. The buy button opens a bottom payment
 * dialog, and its pay button requests a signed order for the current configId. That response goes
 * to the WeChat SDK, to the Alipay SDK on a worker thread, or to a web recharge page. The
 * selection state is shared by every handler: titleSelectPos, configId, bottomInfo, money and
 * rechargeType.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MedalTitleAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseAppCompatActivity;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.DrivingBean;
import marriage.uphone.com.marriage.bean.MedalTitleInfo;
import marriage.uphone.com.marriage.bean.NobalMedalContentInfo;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.event.DrivingChangeEvent;
import marriage.uphone.com.marriage.event.PaySuccessEvent;
import marriage.uphone.com.marriage.presenter.DrivingPresenter;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.DrivingListRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.utils.MD5;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.alipay.ResultHandler;
import marriage.uphone.com.marriage.view.fragment.NobalModalContentFragment;
import marriage.uphone.com.marriage.view.inf.IDrivingView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the presenter's IDrivingView callbacks, so every response arrives in loadDataSucceed
 * tagged with the request id it was sent with.
 */
public class NobleModalActivity extends BaseAppCompatActivity implements View.OnClickListener, IDrivingView {


    private DrivingPresenter drivingPresenter;

    /**
     * Each id is handed to the presenter with its request and comes back in prepareRequest,
     * loadCompleted and loadDataSucceed to tell the responses apart.
     */
    private static final int REQUEST_GET_DRIVING = 1;
    private static final int REQUEST_WECHAT_SIGN = 3;
    private static final int REQUEST_ALIPAY_SIGN = 4;

    private RecyclerView mRecyclerView;
    private ViewPager mViewPager;
    private TextView mBuyExplain;
    private TextView mContinuBuyExplain;
    /**
     * The two lists are parallel: index i in both describes the same tier. The server lists
     * replace them whole in loadDataSucceed.
     */
    ArrayList<MedalTitleInfo> titleList = new ArrayList<>();
    ArrayList<NobalMedalContentInfo> medalContentList = new ArrayList<>();
    private MedalTitleAdapter titleAdapter;
    private MedalPagerAdapter medalPagerAdapter;
    private IWXAPI api;
    /**
     * Parsed from the selected tier's showPrice and copied to WXPayEntryActivity when a native
     * WeChat payment is sent.
     */
    private int money;
    /**
     * configId of the highlighted tier; when empty, the pay button only closes the dialog and
     * sends no request.
     */
    private String configId;
    private TextView mTvDeadLine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noble_medal);
        // Registered before any request so onRechargeSucceed can receive PaySuccessEvent;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        // Must run after initView, because drivingPresenter is created there.
        getData();
    }

    /**
     * Index of the highlighted tier, used for both titleList and medalContentList.
     */
    private int titleSelectPos = 0;

    private void initView() {
        // No app id is given here; it is registered later from the WeChat sign response, just
        // before a payment is sent.
        api = WXAPIFactory.createWXAPI(this, null);
        drivingPresenter = new DrivingPresenter(this);
        mRecyclerView = findViewById(R.id.recycler_view);
        mViewPager = findViewById(R.id.view_pager);
        mLine = findViewById(R.id.line);
        mBuyExplain = findViewById(R.id.buy_explain);
        mContinuBuyExplain = findViewById(R.id.continu_buy_explain);
        mBtnBuy = findViewById(R.id.btn_buy);
        mTvDeadLine = findViewById(R.id.tv_deadLine);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Only the buy button is wired here; the dialog's buttons get this same listener in
        // showPayDialog.
        mBtnBuy.setOnClickListener(this);
    }


    public void getData() {
        // The user id read from preferences defaults to -1, so a missing id is sent as the string
        // "-1".
        DrivingListRequest drivingListRequest = new DrivingListRequest(String.valueOf(SharedPreferenceUtil.get(this, "userId", -1)));
        drivingPresenter.getDriving(drivingListRequest, REQUEST_GET_DRIVING);
    }

    /**
     * Called only from loadDataSucceed after titleAdapter exists; calling it earlier would
     * dereference a null adapter.
     */
    private void initListener() {
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Moving the pager to a different page also fires onPageSelected, so setSelectShow
                // runs twice; the second call sets the same flags and texts again.
                mViewPager.setCurrentItem(position);
                setSelectShow(position);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Scrolls the title strip so the title of a swiped-to page comes into view.
                mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView, null, position);
                setSelectShow(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Moves the selected flag and refreshes the footer texts. Example: with titleSelectPos 0 and
     * position 2, item 0 is cleared, item 2 is set, rows 2 and 0 are redrawn, titleSelectPos
     * becomes 2 and configId is taken from item 2.
     */
    private void setSelectShow(int position) {
        // A position past the end of titleList leaves the highlight and configId unchanged.
        if (titleList != null && titleList.size() > position) {
            titleList.get(titleSelectPos).selected = false;
            titleList.get(position).selected = true;
            titleAdapter.notifyItemChanged(position);
            titleAdapter.notifyItemChanged(titleSelectPos);
            titleSelectPos = position;
            configId = titleList.get(titleSelectPos).configId;
        }
        if (medalContentList != null && medalContentList.size() > position) {
            // Reads titleSelectPos rather than position; the block above has just set it to
            // position whenever titleList was long enough.
            bottomInfo = medalContentList.get(titleSelectPos);
            if (bottomInfo != null) {
                // showPrice must hold an integer string, for example "30" gives 30; any other text
                // throws NumberFormatException.
                money = Integer.valueOf(bottomInfo.showPrice);
                mBuyExplain.setText(String.format(this.getString(R.string.buy_explain), bottomInfo.purchasePrice));
                mContinuBuyExplain.setText(String.format(this.getString(R.string.continu_buy_explain), bottomInfo.duration, bottomInfo.renewalPrice));
                // The remaining-days line is shown only for a positive count; zero or a negative
                // value hides it.
                if (bottomInfo.remainingDate > 0) {
                    mTvDeadLine.setText(String.format(this.getString(R.string.driving_deadline), bottomInfo.remainingDate));
                    mTvDeadLine.setVisibility(View.VISIBLE);
                } else  {
                    mTvDeadLine.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity's buy button and the pay dialog's views, told apart by
        // view id.
        switch (v.getId()) {

            // Marks the chosen row, and setWeChatSelectedState or setAliSelectedState records the
            // channel in rechargeType and restyles its label.
            case R.id.wechat_pay:
                mWechatPay.setSelected(true);
                mAliPay.setSelected(false);
                setWeChatSelectedState(true);
                setAliSelectedState(false);
                break;
            case R.id.ali_pay:
                mWechatPay.setSelected(false);
                mAliPay.setSelected(true);
                setWeChatSelectedState(false);
                setAliSelectedState(true);
                break;
            case R.id.btn_buy:
                showPayDialog();
                break;
            case R.id.close:
                if (payDialog != null && payDialog.isShowing()) {
                    payDialog.dismiss();
                }
                break;
            // The dialog closes first. Then, if a tier is selected, any rechargeType other than
            // "wechat" goes to the Alipay path.
            case R.id.btn_pay:
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                if (!TextUtils.isEmpty(configId)) {
                    if ("wechat".equalsIgnoreCase(rechargeType)) {
                        // Without the WeChat app installed, an alert is shown and no sign request
                        // is sent.
                        if (!api.isWXAppInstalled()) {
                            showAlertDialog(this);
                        } else {
                            getWeChatSign();

                        }
                    } else {
                        getAlipaySign();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void getWeChatSign() {
        // The key is the MD5 of a fixed salt followed by configId. goH5AliPay builds the same key
        // for its WeChat case, so the two must change together.
        String key = MD5.encryption("<wechat-sign-salt>" + configId);
        WeChatSignRequest weChatSignRequest = new WeChatSignRequest(
                key,
                "3",
                configId, configId);
        drivingPresenter.getWeChatSign(weChatSignRequest, REQUEST_WECHAT_SIGN);
        money = 1;
    }

    public void getAlipaySign() {
        // Unlike the WeChat key, this one hashes only the salt, and the third request field is
        // sent empty.
        String key = MD5.encryption("<alipay-sign-salt>");
        AlipaySignRequest alipaySignRequest = new AlipaySignRequest(
                key,
                "3",
                "", configId
        );
        drivingPresenter.getAlipaySign(alipaySignRequest, REQUEST_ALIPAY_SIGN);
    }

    private CustomAlertDialog dialog;

    //提示未安装微信
    private void showAlertDialog(Activity activity) {

        // The alert is built on first use and reused on later calls.
        if (dialog == null) {
            dialog = new CustomAlertDialog(activity, R.layout.layout_confirm_dialog);
            TextView confirmContent = (TextView) dialog.findViewById(R.id.confirm_content);
            confirmContent.setText(R.string.login_wechat_uninstall);
            dialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    private CustomBottomDialog payDialog;
    private TextView mTypicalBuy;
    private ImageView mClose;
    private TextView mTypicalPrice;
    private TextView mDrivingType;
    private View mWechatPay;
    private TextView mTvWechat;
    private View mAliPay;
    private TextView mTvAli;
    /**
     * Defaults to "wechat" and is reset to it when the pay dialog is first built.
     */
    private String rechargeType = "wechat";
    private View mLine;
    private Button mBtnPay;
    private Button mBtnBuy;
    private NobalMedalContentInfo bottomInfo;

    /**
     * The dialog is built once. It is not cancelable, so only the close and pay buttons dismiss
     * it. On every show, its price and type labels are refreshed from bottomInfo.
     */
    private void showPayDialog() {
        if (payDialog == null) {
            payDialog = new CustomBottomDialog(this, R.layout.layout_noble_modal_pay);
            payDialog.setCancelable(false);
            mTypicalBuy = payDialog.findViewById(R.id.typical_buy);
            mClose = payDialog.findViewById(R.id.close);
            mTypicalPrice = payDialog.findViewById(R.id.typical_price);
            mDrivingType = payDialog.findViewById(R.id.driving_type);
            mWechatPay = payDialog.findViewById(R.id.wechat_pay);
            mTvWechat = payDialog.findViewById(R.id.tv_wechat);
            mAliPay = payDialog.findViewById(R.id.ali_pay);
            mTvAli = payDialog.findViewById(R.id.tv_ali);
            mBtnPay = payDialog.findViewById(R.id.btn_pay);
            rechargeType = "wechat";
            mWechatPay.setSelected(true);
            mAliPay.setSelected(false);

        }
        if (bottomInfo != null) {
            mTypicalPrice.setText(bottomInfo.showPrice);
            mDrivingType.setText(String.format(this.getString(R.string.driving_type), bottomInfo.name));
        }
        // Listeners are set on every show; setting one again replaces the previous listener.
        mClose.setOnClickListener(this);
        mWechatPay.setOnClickListener(this);
        mAliPay.setOnClickListener(this);
        mBtnPay.setOnClickListener(this);
        payDialog.show();
    }

    /**
     * Selecting sets rechargeType to "wechat" and uses the darker colour. Deselecting leaves
     * rechargeType alone, because the Alipay setter assigns its own value.
     */
    private void setWeChatSelectedState(boolean isSelected) {
        if (isSelected) {
            rechargeType = "wechat";
            mTvWechat.setCompoundDrawables(getResources().getDrawable(R.drawable.icon_wechat_selected),null, null,null);
            mTvWechat.setTextColor(ContextCompat.getColor(this,R.color.color_464B51));
        } else {
            mTvWechat.setCompoundDrawables(getResources().getDrawable(R.drawable.icon_wechat_normal),null, null,null);
            mTvWechat.setTextColor(ContextCompat.getColor(this,R.color.color_9096A2));
        }
    }

    /**
     * Mirrors setWeChatSelectedState for the Alipay row, setting rechargeType to "alipay" only
     * when selected.
     */
    private void setAliSelectedState(boolean isSelected) {
        if (isSelected) {
            rechargeType = "alipay";
            mTvAli.setCompoundDrawables(getResources().getDrawable(R.drawable.icon_alipay_selected),null, null,null);
            mTvAli.setTextColor(ContextCompat.getColor(this,R.color.color_464B51));
        } else {
            mTvAli.setCompoundDrawables(getResources().getDrawable(R.drawable.icon_alipay_normal),null, null,null);
            mTvAli.setTextColor(ContextCompat.getColor(this,R.color.color_9096A2));
        }
    }


    @Override
    public void prepareRequest(int requestId) {
        // A loading indicator is shown for every request id; loadCompleted and loadDataError both
        // hide it.
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestId) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestId, Object data) {
        if (requestId == REQUEST_GET_DRIVING) {
            DrivingBean drivingBean = (DrivingBean) data;
            // Result code 1003 is treated as success here, as in the sign handlers. Other codes
            // leave the screen empty.
            if (drivingBean.resultCode == 1003 && drivingBean.dataCollection != null) {
                titleList = drivingBean.dataCollection.topVos;
                medalContentList = drivingBean.dataCollection.bottomVos;
                // pointerIndex from the server picks the first tier to show. Its flag and configId
                // are set before the adapter is built, so the first draw already highlights it.
                titleSelectPos = drivingBean.dataCollection.pointerIndex;
                titleList.get(titleSelectPos).selected = true;
                configId = titleList.get(titleSelectPos).configId;
                titleAdapter = new MedalTitleAdapter(this, titleList);
                mRecyclerView.setAdapter(titleAdapter);
                medalPagerAdapter = new MedalPagerAdapter(getSupportFragmentManager(), medalContentList);
                mViewPager.setAdapter(medalPagerAdapter);
                // Attached only now, because the listeners use titleAdapter.
                initListener();
                // When pointerIndex is 0, the pager is already on page 0 and no page-selected
                // callback fires. The direct update below fills the footer in either case.
                mViewPager.setCurrentItem(titleSelectPos);
                mRecyclerView.getLayoutManager().smoothScrollToPosition(mRecyclerView,null, titleSelectPos);
                bottomInfo = medalContentList.get(titleSelectPos);
                if (bottomInfo != null) {
                    money = Integer.valueOf(bottomInfo.showPrice);
                    mBuyExplain.setText(String.format(this.getString(R.string.buy_explain), bottomInfo.purchasePrice));
                    mContinuBuyExplain.setText(String.format(this.getString(R.string.continu_buy_explain), bottomInfo.duration, bottomInfo.renewalPrice));
                    if (bottomInfo.remainingDate > 0) {
                        mTvDeadLine.setText(String.format(this.getString(R.string.driving_deadline), bottomInfo.remainingDate));
                        mTvDeadLine.setVisibility(View.VISIBLE);
                    } else  {
                        mTvDeadLine.setVisibility(View.GONE);
                    }
                }
            }
        } else if (requestId == REQUEST_WECHAT_SIGN) {
            WeChatSignBean weChatSignBean = (WeChatSignBean) data;
            // Only a 1003 response starts WeChat payment; anything else is dropped after the
            // loading indicator closes.
            if (weChatSignBean.resultCode == 1003) {
                commitWeChatRecharge(weChatSignBean);

            }
        } else if (requestId == REQUEST_ALIPAY_SIGN) {
            AlipaySignBean alipaySignBean = (AlipaySignBean) data;
            // Passed through without a check, because commitAliPayRecharge reads the result code
            // itself.
            commitAliPayRecharge(alipaySignBean);
        }
    }

    @Override
    public void loadDataError(int requestId, Throwable e) {
        // Errors only hide the loading indicator; no message is shown.
        dismissLoading();
    }


    /**
     * A non-blank url in the response sends the user to the web recharge page with paytype 1.
     * Otherwise a native PayReq is built from the signed fields and sent through the WeChat app.
     */
    public void commitWeChatRecharge(WeChatSignBean weChatSignBean) {
        if (weChatSignBean == null || weChatSignBean.resultCode == 1003) {
            // trim() makes a url made only of whitespace count as empty, so it takes the native
            // path.
            if (weChatSignBean.dataCollection.url != null && weChatSignBean.dataCollection.url.trim().length() > 0) {
                goH5AliPay(1, weChatSignBean.dataCollection.url);
            } else {
                // The app id is stored on the application object and registered with the API
                // before sendReq uses it.
                MyApplication.getContext().setWechatPayAppID(weChatSignBean.dataCollection.appid);
                api.registerApp(weChatSignBean.dataCollection.appid);
                //唤起微信去支付
                PayReq request = new PayReq();
                request.appId = weChatSignBean.dataCollection.appid;
                request.partnerId = weChatSignBean.dataCollection.partnerid;
                // Fixed package value that the WeChat SDK expects for app payments.
                request.packageValue = "Sign=WXPay";
                request.prepayId = weChatSignBean.dataCollection.prepayid;
                request.nonceStr = weChatSignBean.dataCollection.noncestr;
                request.timeStamp = weChatSignBean.dataCollection.timestamp;
                request.sign = weChatSignBean.dataCollection.sign;
                api.sendReq(request);
                // Handed over through a static field, because the WeChat result comes back in a
                // separate activity.
                WXPayEntryActivity.money = money;
            }
        }

    }

    /**
     * Code 1003 runs the Alipay SDK with the signed order string. Code 1019 treats dataCollection
     * as a URL and opens the web recharge page. Any other code does nothing.
     */
    public void commitAliPayRecharge(AlipaySignBean alipaySignBean) {
        if (alipaySignBean == null || alipaySignBean.resultCode == 1003) {
            final Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // payV2 blocks until the user finishes in the Alipay flow. The result map is
                    // posted to mHandler with what 1, the value of SDK_PAY_FLAG.
                    PayTask alipay = new PayTask(NobleModalActivity.this);
                    Map<String, String> result = alipay.payV2(alipaySignBean.dataCollection, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (alipaySignBean.resultCode == 1019) {//使用H5
            goH5AliPay(0, alipaySignBean.dataCollection);
        }
    }

    /**
     * Opens RechargeWebViewActivity with the page URL plus "#/recharge" and a JSON payload.
     * paytype 1 (WeChat) adds url, money as configId, a referer and the configId key. paytype 0
     * sends empty money and the salt-only key, matching the keys from the native sign requests.
     */
    public void goH5AliPay(int paytype, String url) {
        JSONObject infos = new JSONObject();
        Intent intent = new Intent(this, RechargeWebViewActivity.class);
        intent.putExtra("WEB_TITLE", this.getString(R.string.video_recharge_goto));
        try {
            infos.put("payType", paytype);
            infos.put("type", "3");
            infos.put("configId", configId);
            infos.put("channel", StringUtils.getChannel(this));
            intent.putExtra("WEB_URL", url + "#/recharge");
            infos.put("packageName", getPackageName());
            if (paytype == 1) {
                infos.put("url", url);
                infos.put("money", configId + "");
                intent.putExtra("PAY_REFERER", url);
                infos.put("key", MD5.encryption("<wechat-sign-salt>" + configId));
            } else {
                infos.put("money", "");
                infos.put("key", MD5.encryption("<alipay-sign-salt>"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("WEB_PAY_INFO", infos.toString());
        startActivity(intent);
    }

    /**
     * Matches the what value set on the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;
    private ResultHandler mHandler = new ResultHandler(this);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSucceed(PaySuccessEvent paySuccessEvent) {
        EventBus.getDefault().post(new DrivingChangeEvent());

    }


    @Override
    public void unSubscribe() {
        // Guarded because drivingPresenter is created in initView and may still be null.
        if (drivingPresenter != null) {
            drivingPresenter.unSubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus keeps no reference after
        // destruction.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Builds one content fragment per tier in the list. As a FragmentStatePagerAdapter, it creates
     * fragments on demand and can discard off-screen ones, keeping only their saved state.
     */
    public class MedalPagerAdapter extends FragmentStatePagerAdapter {
        private NobalModalContentFragment currentFragment;
        private List<NobalMedalContentInfo> mMenus;

        public MedalPagerAdapter(FragmentManager fm, List<NobalMedalContentInfo> values) {
            super(fm);
            mMenus = values;
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives its tier as a Parcelable under the key "medalContentInfo".
            NobalModalContentFragment nobalModalContentFragment = new NobalModalContentFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("medalContentInfo", mMenus.get(position));
            nobalModalContentFragment.setArguments(bundle);
            return nobalModalContentFragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the fragment the pager is currently showing as primary before passing the
            // call on.
            currentFragment = (NobalModalContentFragment) object;

            super.setPrimaryItem(container, position, object);
        }

        @Override
        public int getCount() {
            // A null list yields zero pages rather than an exception.
            return mMenus == null ? 0 : mMenus.size();
        }

    }
}
