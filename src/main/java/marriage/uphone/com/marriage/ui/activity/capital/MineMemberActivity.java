/*
 * Shows the member's VIP plans and remaining membership time, and starts the purchase of a plan.
 * On each resume it asks MemberPresenterIml for the plan list; the reply comes back through
 * vipCorrect, which fills the RecyclerView and stores the burse balance. Picking a plan arrives as
 * a MemberBus event and opens a payment dialog. The chosen method is sent to payVip, and
 * payVipCorrect hands that reply to AliPay or WXPay. Privilege text is fetched in initView through
 * UserH5PresenterIml and cached in content, while the show flag and the button's enabled state
 * handle a click that arrives before the text does.
 */
package marriage.uphone.com.marriage.ui.activity.capital;

import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.MemberOpeningRecyclerAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.MyBaseActivity;
import marriage.uphone.com.marriage.bus.MemberBus;
import marriage.uphone.com.marriage.entitiy.Member;
import marriage.uphone.com.marriage.entitiy.PayVip;
import marriage.uphone.com.marriage.entitiy.PayWx;
import marriage.uphone.com.marriage.entitiy.UserH5;
import marriage.uphone.com.marriage.mvp.presenter.iml.MemberPresenterIml;
import marriage.uphone.com.marriage.mvp.presenter.iml.UserH5PresenterIml;
import marriage.uphone.com.marriage.mvp.view.IMemberView;
import marriage.uphone.com.marriage.mvp.view.IUserH5View;
import marriage.uphone.com.marriage.utils.MyToastUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.widget.dialog.PaymentPurchaseDialog;
import marriage.uphone.com.marriage.widget.dialog.ServiceIntroductionDialog;
import marriage.uphone.com.marriage.wxapi.AliPay;
import marriage.uphone.com.marriage.wxapi.WXPay;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的会员
 */

public class MineMemberActivity extends MyBaseActivity implements IMemberView,IUserH5View{

    @BindView(R.id.id_tv_title)
    TextView mTvTitle;
    @BindView(R.id.id_tv_information_service)
    TextView mTvInformationService;
    @BindView(R.id.id_tv_remaining_date)
    TextView mTvRemainingDate;
    @BindView(R.id.id_recycler_view_vip)
    RecyclerView mRecyclerViewVip;
    @BindView(R.id.id_tv_duration_membership)
    TextView mTvDurationMembership;

    private MemberPresenterIml memberPresenterIml;
    private MyApplication myApplication;
    /**
     * Privilege text from the last successful h5 reply; it stays null until then, and
     * StringUtils.isNotEmpty checks it before a click opens the dialog.
     */
    private String content;
    /**
     * Payment method picked in the dialog, kept so payVipCorrect knows how to read its untyped
     * reply: 1 casts it to PayVip for AliPay, and 2 casts it to PayWx for WXPay.
     */
    private int payType;
    /**
     * False only while a click is waiting for privilege text, so userH5Correct opens the dialog
     * itself when the text arrives; each path that ends the wait sets it back to true.
     */
    boolean show=true;
    /**
     * Balance string from the latest vipCorrect, compared with a plan price when payment method 3
     * is chosen.
     */
    private String burse;

    @Override
    protected int initLayout() { return R.layout.activity_mine_member; }

    @Override
    protected void initLayoutBefore() {
            // 设置透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);}

    @Override
    protected void initBundle() {
            // The RecyclerView needs a layout manager before the adapter set in vipCorrect can lay
            // out rows.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRecyclerViewVip.setLayoutManager(manager);
    }

    @Override
    protected void initView() {
            myApplication=MyApplication.getMyApplication();
            memberPresenterIml=new MemberPresenterIml(this,myApplication.getHttpClient(),this);
            UserH5PresenterIml userH5PresenterIml =new UserH5PresenterIml(this,myApplication.getHttpClient(),this);
            // Prefetches the privilege text while show is still true, so a successful reply only
            // caches content and opens no dialog.
            userH5PresenterIml.h5("5");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the plan list and remaining time each time the screen comes
        // back to the foreground.
        getData();
    }

    private void getData() {
        // Sends the user id and token held by MyApplication; the reply lands in vipCorrect or
        // vipError.
        memberPresenterIml.vip(myApplication.getUserId_2(),myApplication.getToken(),"2");
    }

    @Override
    protected void initTitle() {
            mTvTitle.setText("会员");
            mTvInformationService.setText(getString(R.string.member_privilege));
    }

    @Override
    protected void initListener() {
        }

    @OnClick({R.id.id_iv_return, R.id.id_tv_information_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_iv_return:
                finish();
                break;
            case R.id.id_tv_information_service:
                // 会员特权说明，内容未加载时等加载完成后再弹出
                mTvInformationService.setEnabled(false);
                if (StringUtils.isNotEmpty(content)){
                    showServiceIntroductionDialog();
                }else {
                    // Clearing show tells userH5Correct to open the dialog once this new fetch
                    // succeeds.
                    show=false;
                    new UserH5PresenterIml(this,myApplication.getHttpClient(),this).h5("5");
                }
                break;
        }
    }

    private void showServiceIntroductionDialog() {
        ServiceIntroductionDialog serviceIntroductionDialog=new ServiceIntroductionDialog(this);
        serviceIntroductionDialog.setContent(content,getString(R.string.member_privilege));
        // Resetting show here keeps a later successful h5 reply from opening the dialog a second
        // time.
        show=true;
        serviceIntroductionDialog.show();
        mTvInformationService.setEnabled(true);
    }


    @Override
    public void vipCorrect(Member member) {
        try {
            // A fresh adapter is built for each reply; an exception from a missing data field is
            // caught below, leaving the previous list and date on screen.
            MemberOpeningRecyclerAdapter memberOpeningRecyclerAdapter=new MemberOpeningRecyclerAdapter(this,member.getData().getList());
            mRecyclerViewVip.setAdapter(memberOpeningRecyclerAdapter);
            String vip_have_time = member.getData().getVip_have_time();
            burse = member.getData().getBurse();
            mTvRemainingDate.setText(vip_have_time);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void vipError(String message) {

    }

    @Override
    public void payVipCorrect(Object o) {
        // The cast must match the method saved in payType: 1 expects a PayVip reply and 2 expects
        // a PayWx reply.
        if(payType==1){
            AliPay.pay(this, ((PayVip)o).getData().getResult(), new AliPay.YZFGetPayResultListener() {
                @Override
                public void yZFPayResult() {

                }
            });
        }else if(payType==2){
            PayWx payWx=(PayWx)o;
            // Passes the WeChat order fields from the reply; the numeric timestamp becomes a
            // string by appending an empty string.
            WXPay wxPay=new WXPay(this,payWx.getData().getResult().getAppid(),payWx.getData().
                    getResult().getPartnerid(),payWx.getData().getResult().getPrepayid(),payWx.getData().
                    getResult().getPackageX(),payWx.getData().getResult().getNoncestr(),payWx.getData().
                    getResult().getTimestamp()+"",payWx.getData().getResult().getSign());
        }
    }

    @Override
    public void payVipError(String message) {
        MyToastUtil.showMakeTextShort(this,message);
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    /**
     * Delivered on the main thread when a MemberBus event is posted; this only happens because
     * registerEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberBus memberBus) {
        Member.DataBean.VipListBean vipListBean = memberBus.getVipListBean();

        PaymentPurchaseDialog paymentPurchaseDialog=new PaymentPurchaseDialog(this);
        // For a plan named Gold priced 30, the title reads 开通会员：Gold￥30.
        paymentPurchaseDialog.setTitle("开通会员："+vipListBean.getName()+"￥"+vipListBean.getPrice());
        paymentPurchaseDialog.setPaymentMethodCallback(new PaymentPurchaseDialog.PaymentMethodCallback() {
            @Override
            public void onPaymentMethodCallback(int came_from) {
                payType=came_from;
                // Method 3 is checked here against burse before any request is sent. With price 30
                // and burse 25.5, 30 > 25.5, so only a toast appears; with burse 40 the order is
                // sent.
                if(payType==3){
                    if((Double.valueOf(vipListBean.getPrice()))>(Double.valueOf(burse))){
                        MyToastUtil.showMakeTextShort(MineMemberActivity.this,"余额不够支付");
                    }else {
                        memberPresenterIml.payVip(myApplication.getUserId_2(),myApplication.
                                getToken(),String.valueOf(vipListBean.getVip_id()),String.valueOf(came_from));
                    }
                }else {
                    memberPresenterIml.payVip(myApplication.getUserId_2(),myApplication.
                            getToken(),String.valueOf(vipListBean.getVip_id()),String.valueOf(came_from));
                }

            }
        });
        paymentPurchaseDialog.show();
    }

    @Override
    public void userH5Correct(UserH5 userH5) {
        // Status 1 means success. Any other status shows the server message and releases a waiting
        // click.
        if (userH5.getStatus()==1){
            content=userH5.getData().getContent();
            if (!show){
                showServiceIntroductionDialog();
            }
        }else {
            MyToastUtil.showMakeTextShort(this,userH5.getMsg());
            show=true;
            mTvInformationService.setEnabled(true);
        }
    }

    @Override
    public void userH5Error(String e) {
        MyToastUtil.showMakeTextShort(this,e);
        show=true;
        mTvInformationService.setEnabled(true);
    }

    }
