/*
 * Shows the guarantee-card products and lets the user buy one. Each onResume requests the card
 * list through the security presenter, and securityCorrect shows the card count and a fresh list
 * adapter. A SecurityBus event received on the main thread opens a payment dialog. The chosen
 * method is stored in payType and sent with paySecurity, and paySecurityCorrect reads payType to
 * hand the order to the Alipay or WeChat pay helper. The service-explanation text is fetched in
 * initView and cached in content, and the show flag records whether a tap is waiting for it so
 * userH5Correct can open the dialog once the text arrives.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.radish.baselibrary.utils.LogUtils;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.SecurityCardsOpeningRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.SecurityBus;
import marriage.uphone.com.marriage.entitiy.PayVip;
import marriage.uphone.com.marriage.entitiy.PayWx;
import marriage.uphone.com.marriage.entitiy.Security;
import marriage.uphone.com.marriage.entitiy.UserH5;
import marriage.uphone.com.marriage.mvp.presenter.iml.SecurityPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.UserH5PresenterIml;
import marriage.uphone.com.marriage.mvp.view.ISecurityView;
import marriage.uphone.com.marriage.mvp.view.IUserH5View;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UiManager;
import marriage.uphone.com.marriage.widget.dialog.PaymentPurchaseDialog;
import marriage.uphone.com.marriage.widget.dialog.ServiceIntroductionDialog;
import marriage.uphone.com.marriage.wxapi.AliPay;
import marriage.uphone.com.marriage.wxapi.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品：保障卡
 */
public class SecurityCardsOpeningActivity extends MyBaseActivity implements ISecurityView, IUserH5View {


    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_information_service)
    TextView mTvInformationService;
    @BindView(R.id.id_tv_number_cards)
    TextView mTvNumberCards;
    @BindView(R.id.id_recycler_view_security_cards_opening)
    RecyclerView mRecyclerViewSecurityCardsOpening;
    /**
     * True means no tap is waiting for the explanation text. The click handler sets it false
     * before refetching, so userH5Correct opens the dialog on arrival; showing the dialog, a
     * failed status and a request error all set it back to true.
     */
    private boolean show = true;

    @Override
    protected int initLayout() {
        return R.layout.activity_security_cards_opening;
    }

    @Override
    protected void initLayoutBefore() {
        // Lets the content draw under a translucent status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    @Override
    protected void initBundle() {

    }

    @Override
    protected void initView() {
        // Any exception from presenter setup or the first text request is printed and otherwise
        // ignored.
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewSecurityCardsOpening.setLayoutManager(linearLayoutManager);
            myApplication = MyApplication.getMyApplication();
            securityPresenterIml = new SecurityPresenterIml(this, myApplication.getHttpClient(), this);
            // Prefetches the explanation text while show is still true, so userH5Correct only
            // caches it in content and opens no dialog.
            new UserH5PresenterIml(this, myApplication.getHttpClient(), this).h5("6");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list on every resume, so returning from another screen shows fresh data.
        getSecurityDate();
    }

    //保障卡界面
    private void getSecurityDate() {
        // The answer arrives in securityCorrect or securityError; this relies on
        // securityPresenterIml and myApplication having been set in initView.
        securityPresenterIml.security(myApplication.getUserId_2(), myApplication.getToken(), "2");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        mTvTitle.setText("保障卡");
        mTvInformationService.setText(getString(R.string.what_guarantee_card));
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.id_iv_return, R.id.id_tv_information_service, R.id.id_tv_see})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_tv_information_service://服务说明
                // Disabled until the dialog actually opens, so repeated taps while loading can't
                // stack dialogs; showServiceIntroductionDialog re-enables it, as does a failed
                // content load.
                mTvInformationService.setEnabled(false);
                // If the prefetch already filled content, the dialog opens at once. Otherwise a
                // new request is sent and userH5Correct opens the dialog when the text arrives.
                if (StringUtils.isNotEmpty(content)) {
                    showServiceIntroductionDialog();
                } else {
                    //说明内容未加载完成，加载后再弹出
                    show = false;
                    new UserH5PresenterIml(this, myApplication.getHttpClient(), this).h5("6");
                }
                break;
            case R.id.id_tv_see:
                UiManager.startActivity(this, MineSecurityCardsActivity.class);
                break;
        }
    }

    /**
     * Builds a new dialog from the cached content on each call, then clears the waiting flag and
     * re-enables the button so the next tap works.
     */
    private void showServiceIntroductionDialog() {
        ServiceIntroductionDialog serviceIntroductionDialog = new ServiceIntroductionDialog(this);
        serviceIntroductionDialog.setContent(content, getString(R.string.what_guarantee_card));
        show = true;
        serviceIntroductionDialog.show();
        mTvInformationService.setEnabled(true);
    }

    private SecurityPresenterIml securityPresenterIml;
    private MyApplication myApplication;
    /**
     * Explanation text from the last successful h5 response; null until one arrives.
     */
    private String content;

    @Override
    public void securityCorrect(Security security) {
        // Builds a new adapter on every response instead of updating the old one. The count gets a
        // unit suffix, so 3 shows as "3张".
        Security.DataBean data = security.getData();
        int count = data.getCount();
        mTvNumberCards.setText(count + "张");
        SecurityCardsOpeningRecyclerAdapter securityCardsOpeningRecyclerAdapter = new SecurityCardsOpeningRecyclerAdapter(this, data.getList());
        mRecyclerViewSecurityCardsOpening.setAdapter(securityCardsOpeningRecyclerAdapter);
    }

    @Override
    public void securityError(String msg) {

    }

    @Override
    public void paySecurityCorrect(Object object) {
        // payType was set in onEvent's callback just before paySecurity, so it names the method
        // chosen for this order. 1 casts the response to PayVip and passes its result string to
        // AliPay, 2 casts it to PayWx, and any other value does nothing.
        if (payType == 1) {
            //支付宝支付
            PayVip payVip = (PayVip) object;
            AliPay.pay(this, payVip.getData().getResult(), () -> {
            });
        } else if (payType == 2) {
            //微信支付
            PayWx payWx = (PayWx) object;
            // The WXPay object is built and not kept. The server's prepay fields are passed in
            // order, with the timestamp turned into a string by concatenation.
            new WXPay(
                    this,
                    payWx.getData().getResult().getAppid(),
                    payWx.getData().getResult().getPartnerid(),
                    payWx.getData().getResult().getPrepayid(),
                    payWx.getData().getResult().getPackageX(),
                    payWx.getData().getResult().getNoncestr(),
                    payWx.getData().getResult().getTimestamp() + "",
                    payWx.getData().getResult().getSign());
        }
    }

    /**
     * Method picked in the last payment dialog; 0 until the first pick.
     */
    private int payType;

    /**
     * Runs on the main thread because it creates and shows a dialog; registerEventBus returning
     * true opts this screen in to delivery.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SecurityBus securityBus) {
        Security.DataBean.ListBean listBean = securityBus.getListBean();
        LogUtils.i(listBean.toString());
        PaymentPurchaseDialog paymentPurchaseDialog = new PaymentPurchaseDialog(this);
        // A give_vip_months of 10000 is titled as permanent membership; any other value is shown
        // as a month count, so 3 reads "赠送3个月会员".
        if (listBean.getGive_vip_months() == 10000) {
            paymentPurchaseDialog.setTitle("购买保障卡：" + listBean.getName() + "￥" + listBean.getPrice() + "赠送永久会员");
        } else {
            paymentPurchaseDialog.setTitle("购买保障卡：" + listBean.getName() + "￥" + listBean.getPrice() + "赠送" + listBean.getGive_vip_months() + "个月会员");
        }
        // The lambda parameter shadows the field. It is copied into this.payType before the
        // request so paySecurityCorrect knows which response type to cast.
        paymentPurchaseDialog.setPaymentMethodCallback(payType -> {
            this.payType = payType;
            securityPresenterIml.paySecurity(myApplication.getUserId_2(), myApplication.getToken(), String.valueOf(listBean.getSecurity_id()), String.valueOf(payType));
        });
        paymentPurchaseDialog.show();
    }

    @Override
    public void paySecurityError(String msg) {

    }

    @Override
    protected boolean registerEventBus() {
        //不需要的直接 return false 就可以了
        return true;
    }

    @Override
    public void userH5Correct(UserH5 userH5) {
        // Status 1 is success: the text is cached, and the dialog opens only if a tap is waiting.
        if (userH5.getStatus() == 1) {
            content = userH5.getData().getContent();
            if (!show) showServiceIntroductionDialog();
        } else {
            MyToastUtil.showMakeTextShort(this, userH5.getMsg());
            show = true;
            mTvInformationService.setEnabled(true);
        }
    }

    @Override
    public void userH5Error(String msg) {
        // Same reset as a failed status, so the button never stays disabled after an error.
        MyToastUtil.showMakeTextShort(this, msg);
        show = true;
        mTvInformationService.setEnabled(true);
    }
}
