/*
 * Recharge screen: it loads the list of recharge amounts, the account balance and the pay methods
 * on offer, then lets the user pick an amount and a pay method. Commit asks the server, through
 * the presenter, for a signed order. The result then goes to the WeChat SDK, to the Alipay SDK on
 * a worker thread, or to an H5 web page opened in RechargeWebViewActivity. Every response arrives
 * in loadDataSucceed or loadDataError and is told apart by its request code. Balance and success
 * events come in over EventBus. A recorded success is returned as RESULT_OK when the user leaves
 * the screen.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.RechargeListAdapter;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.BalanceBean;
import marriage.uphone.com.marriage.bean.PayTypeBean;
import marriage.uphone.com.marriage.bean.RechargeListBean;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.event.BalanceUpdateEvent;
import marriage.uphone.com.marriage.event.PaySuccessEvent;
import marriage.uphone.com.marriage.listener.OnRecyclerItemClickListener;
import marriage.uphone.com.marriage.presenter.RechargePresenter;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.BalanceRequest;
import marriage.uphone.com.marriage.request.PayTypeRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.utils.MD5;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.alipay.ResultHandler;
import marriage.uphone.com.marriage.view.inf.IRechargeView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:充值界面
 */

public class RechargeActivity extends BaseActivity implements IRechargeView,View.OnClickListener{
    private RecyclerView mRecyclerView;
    private TextView wechatPayText;
    private TextView alipayText;
    private TextView wechatInd;
    private TextView alipayInd;
    private ImageView wechatPayIcon;
    private ImageView alipayIcon;
    private CustomTitleView mTitleView;
    private Button mCommitRecharge;
    private TextView mBalance;
    /**
     * Result callbacks come back to this activity; prepareRequest shows the loading view and
     * loadCompleted hides it.
     */
    private RechargePresenter mPresenter=new RechargePresenter(this);
    /**
     * Receives the Alipay result map that the pay thread posts with what set to SDK_PAY_FLAG.
     */
    private ResultHandler mHandler=new ResultHandler(this);
    private RechargeListAdapter adapter;
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<RechargeListBean.Data>datas=new ArrayList<>();
    private IWXAPI api;
    /**支付方式**/
    private String rechargeType="wechat";
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Null until a grid item is tapped; both sign requests and goH5AliPay read its rechargeMoney.
     * The tap is also what enables the commit button.
     */
    private RechargeListBean.Data selectItem;
    private CustomAlertDialog dialog;
    /**
     * Set by PaySuccessEvent; both back paths turn it into RESULT_OK.
     */
    private boolean isSucceed=false;  //充值结果是否成功
    private View recharge_checkbox;//可选择的支付方式图标

    /**
     * Request codes that loadDataSucceed and loadDataError use to pick the handling branch.
     */
    private static final int REQUEST_RECHARGE_LIST=1;
    private static final int REQUEST_BALANCE=2;
    private static final int REQUEST_WECHAT_SIGN=3;
    private static final int REQUEST_ALIPAY_SIGN=4;
    private static final int REQUEST_GET_PAY_STATE=5;
    private String balance;
    /**
     * Amount recorded when a WeChat sign is requested; it is copied to WXPayEntryActivity.money
     * after the pay request is sent.
     */
    private int money=0;
    /**
     * Grid position of the selected amount; -1 means none is selected yet.
     */
    private int currentPosition=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        // Registered here and unregistered in onDestroy; both subscriber methods run on the main
        // thread.
        EventBus.getDefault().register(this);
        initView();
        initRechargeList();
        // The pay-type response decides which pay methods are shown; until it arrives,
        // rechargeType keeps its default "wechat".
        getPayType();
    }

    @Override
    public void unSubscribe() {
        mPresenter.unSubscribe();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // No app id here; the real one comes from the sign response and is registered in
        // commitWeChatRecharge.
        api=WXAPIFactory.createWXAPI(this,null);
        mRecyclerView= (RecyclerView) findViewById(R.id.recharge_recycler_view);
        wechatPayText= (TextView) findViewById(R.id.recharge_wechat_text);
        alipayText= (TextView) findViewById(R.id.recharge_alipay_text);
        wechatInd= (TextView) findViewById(R.id.recharge_wechat_indicator);
        alipayInd= (TextView) findViewById(R.id.recharge_alipay_indicator);
        wechatPayIcon= (ImageView) findViewById(R.id.recharge_wechat_icon);
        alipayIcon= (ImageView) findViewById(R.id.recharge_alipay_icon);
        mTitleView= (CustomTitleView) findViewById(R.id.recharge_title_view);
        mCommitRecharge= (Button) findViewById(R.id.recharge_commit);
        mBalance= (TextView) findViewById(R.id.recharge_balance);
        recharge_checkbox=findViewById(R.id.recharge_checkbox);

        mCommitRecharge.setOnClickListener(this);
        findViewById(R.id.recharge_checkbox_wechat_rl).setOnClickListener(this);
        findViewById(R.id.recharge_checkbox_alipay_rl).setOnClickListener(this);
        findViewById(R.id.txt_title_operator).setOnClickListener(this);

        // Title back button; like onKeyDown, it passes a recorded success back as RESULT_OK before
        // finishing.
        mTitleView.setBackOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSucceed){
                    setResult(RESULT_OK);
                }
                finish();
            }
        });
    }

    private void initRechargeList(){
        adapter=new RechargeListAdapter(this,datas);
        // Two-column grid of recharge amounts.
        GridLayoutManager manager= new GridLayoutManager(this,2);
        SpacesItemDecoration space = new SpacesItemDecoration(10,10,10,10);
        mRecyclerView.addItemDecoration(space);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Single selection: with item 0 selected, tapping item 3 clears item 0, redraws
                // it, and marks item 3. Tapping the item that is already selected leaves it
                // selected and only redraws it.
                int position=vh.getLayoutPosition();
                if(currentPosition!=-1&&currentPosition!=position){
                    datas.get(currentPosition).isSelect=false;
                    adapter.notifyItemChanged(currentPosition);
                }
                if(!datas.get(position).isSelect){
                    currentPosition=position;
                    datas.get(position).isSelect=true;

                }
                adapter.notifyItemChanged(position);
                selectItem=datas.get(position);
                mCommitRecharge.setEnabled(true);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        // Balance and amount list are fetched only after the adapter and click handling are wired.
        getBalance();
        getRechargeList();
    }

    /**
     * 更新账户余额
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBalance(BalanceUpdateEvent event){
        // A success event carries the new balance, which is shown directly without another balance
        // request.
        if(event.rechargeSucceed){
            setBalance(String.valueOf(event.balance));
            ToastUtil.showShortMessage(this, R.string.recharge_succeed);
        }else {
            ToastUtil.showShortMessage(this, R.string.recharge_failed);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSucceed(PaySuccessEvent event){
        isSucceed=true;
    }
    @Override
    public void prepareRequest(int requestCode) {
        showLoading(R.string.loading_default_text);
    }

    @Override
    public void loadCompleted(int requestCode) {
        dismissLoading();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object data) {
        dismissLoading();
        if(requestCode==REQUEST_RECHARGE_LIST){
            RechargeListBean bean= (RechargeListBean) data;
            // Replaces the list contents in place so the adapter sees the new amounts.
            datas.clear();
            datas.addAll(bean.dataCollection);
            adapter.notifyDataSetChanged();
        }else if(requestCode==REQUEST_BALANCE){
            BalanceBean bean= (BalanceBean) data;
            // The balance value is turned into a string and then formatted by setBalance.
            setBalance(String.valueOf(bean.dataCollection));
        }else if(requestCode==REQUEST_WECHAT_SIGN){
            WeChatSignBean weChatSignBean= (WeChatSignBean) data;
            commitWeChatRecharge(weChatSignBean);
        }else if(requestCode==REQUEST_ALIPAY_SIGN){
            AlipaySignBean alipaySignBean= (AlipaySignBean) data;
            commitAliPayRecharge(alipaySignBean);
        }else if(requestCode==REQUEST_GET_PAY_STATE){
            PayTypeBean bean= (PayTypeBean) data;
            // Pay-method layout changes only when the result code is 1003; otherwise the layout
            // default and rechargeType "wechat" stay.
            if(bean.resultCode == 1003) {
                setPayType(bean);
            }
        }
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        dismissLoading();
        // Only failed order-sign requests show a toast; a failed list, balance or pay-type request
        // just hides the loading view.
        if(requestCode==REQUEST_WECHAT_SIGN){
            ToastUtil.showShortMessage(this,R.string.recharge_create_order_failed);
        }else if(requestCode==REQUEST_ALIPAY_SIGN){
            ToastUtil.showShortMessage(this,R.string.recharge_create_order_failed);
        }
    }

    public void setPayType(PayTypeBean bean){
        // Both methods on: the chooser is shown and the current rechargeType is kept. Exactly one
        // on: the chooser is hidden and that method is forced. Neither on: the chooser is hidden
        // and rechargeType stays as it was.
        if(bean.dataCollection.isWxPay==1&&bean.dataCollection.isAlPay==1){
            recharge_checkbox.setVisibility(View.VISIBLE);
        }else{
            recharge_checkbox.setVisibility(View.GONE);
            if(bean.dataCollection.isWxPay==1){
                mCommitRecharge.setText(R.string.recharge_wechat_commit);
                selectWechat();
            }
            if(bean.dataCollection.isAlPay==1){
                mCommitRecharge.setText(R.string.recharge_alipay_commit);
                selectAlipay();
            }
        }
    }

    public void getRechargeList(){
        // The request key is the MD5 digest of a fixed string and is sent with the fixed argument
        // "1".
        String key= MD5.encryption("huoquchongzhijinelieb");
        RechargeListRequest request=new RechargeListRequest(key,String.valueOf(1));
        mPresenter.getRechargeList(request,REQUEST_RECHARGE_LIST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.recharge_commit:
                // Any rechargeType other than "wechat", compared without case, takes the Alipay
                // path. WeChat first checks that the app is installed and shows a notice if it is
                // not.
                if("wechat".equalsIgnoreCase(rechargeType)){
                    if(!api.isWXAppInstalled()){
                        showAlertDialog(this);
                    }else {
                        getWeChatSign();
                    }
                }else {
                    getAlipaySign();
                }
                break;
            //切换到微信支付
            case R.id.recharge_checkbox_wechat_rl:
                selectWechat();
                break;
            //切换到支付宝支付
            case R.id.recharge_checkbox_alipay_rl:
                selectAlipay();
                break;
            case R.id.txt_title_operator:
                intentToDiamondsRecordActivity();
                break;
            default:break;
        }
    }

    private void intentToDiamondsRecordActivity() {
        Intent intent = new Intent(this,DiamondsRecordActivity.class);
        startActivity(intent);
    }

    private void showAlertDialog(Activity activity){
        // The dialog is built on first use and reused after that, so its listener is attached only
        // once.
        if(dialog==null) {
            dialog = new CustomAlertDialog(activity,R.layout.layout_confirm_dialog);
            View confirm= dialog.findViewById(R.id.confirm_confirm);
            TextView content= (TextView) dialog.findViewById(R.id.confirm_content);
            content.setText(R.string.login_wechat_uninstall);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * 选中微信支付
     */
    private void selectWechat() {
        rechargeType="wechat";
        alipayText.setTextColor(getResources().getColor(R.color.color_8B8B8B));
        wechatInd.setVisibility(View.VISIBLE);
        alipayInd.setVisibility(View.GONE);
        wechatPayText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        wechatPayIcon.setImageResource(R.drawable.icon_wechat_selected);
        alipayIcon.setImageResource(R.drawable.icon_alipay_normal);
    }

    /**
     * 选中支付宝支付
     */
    private void selectAlipay() {
        rechargeType="alipay";
        alipayText.setTextColor(getResources().getColor(R.color.color_FFFFFF));
        wechatPayText.setTextColor(getResources().getColor(R.color.color_8B8B8B));
        wechatPayIcon.setImageResource(R.drawable.icon_wechat_normal);
        alipayIcon.setImageResource(R.drawable.icon_alipay_selected);
        wechatInd.setVisibility(View.GONE);
        alipayInd.setVisibility(View.VISIBLE);
    }

    /**
     * 获取账户余额
     */
    public void getBalance(){
        // The user id comes from shared preferences, with -1 as the default. The key is the MD5 of
        // that id followed by a fixed suffix, so it differs per user.
        String userId= String.valueOf(SharedPreferenceUtil.get(this,"userId",-1));
        String key=MD5.encryption(userId+"huoquyonghuyuehhhh");
        BalanceRequest request=new BalanceRequest(userId,key);
        mPresenter.getBalance(request,REQUEST_BALANCE);
    }

    /**
     * 执行微信支付充值
     */
    public void commitWeChatRecharge(WeChatSignBean weChatSignBean){
        if(weChatSignBean!=null){
            if(weChatSignBean.resultCode != 1003){
                return;
            }
        }
        // A non-blank url in the response sends the user to the H5 page with payType 1; otherwise
        // the native SDK gets the signed order fields.
        if(weChatSignBean.dataCollection.url!=null&&weChatSignBean.dataCollection.url.trim().length()>0){
            goH5AliPay(1 ,weChatSignBean.dataCollection.url);
        }else {
            // The server's app id is stored on the application and registered with the API before
            // sendReq. packageValue is the fixed "Sign=WXPay" that WeChat app payment uses.
            MyApplication.getContext().setWechatPayAppID(weChatSignBean.dataCollection.appid);
            api.registerApp(weChatSignBean.dataCollection.appid);
            PayReq req=new PayReq();
            req.appId=weChatSignBean.dataCollection.appid;
            req.partnerId=weChatSignBean.dataCollection.partnerid;
            req.packageValue="Sign=WXPay";
            req.prepayId=weChatSignBean.dataCollection.prepayid;
            req.nonceStr=weChatSignBean.dataCollection.noncestr;
            req.timeStamp=weChatSignBean.dataCollection.timestamp;
            req.sign=weChatSignBean.dataCollection.sign;

            api.sendReq(req);

            // The amount is handed to the WeChat pay result screen after the request is sent.
            WXPayEntryActivity.money=money;
        }
    }

    /**
     * 执行支付宝支付充值
     */
    public void commitAliPayRecharge(final AlipaySignBean bean){
        // Result code 1019 opens the H5 page with payType 0, and dataCollection is used as the
        // URL. Any other code except 1003 stops without feedback.
        if(bean!=null){
            if(bean.resultCode != 1003){
                if(bean.resultCode == 1019) {
                    goH5AliPay(0 ,bean.dataCollection);
                }
                return;
            }
        }
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map goes
        // back through mHandler rather than touching views from that thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(RechargeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(bean.dataCollection,true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     *获取微信充值的sign
     */
    public void getWeChatSign(){
        // The key is the MD5 of a fixed prefix followed by the amount, so amount 30 is hashed as
        // that prefix plus "30". "2" and an empty string are passed as fixed arguments.
        String key=MD5.encryption("huoaquaweixinachongz"+selectItem.rechargeMoney);
        WeChatSignRequest request=new WeChatSignRequest(key,"2",String.valueOf(selectItem.rechargeMoney),"");
        mPresenter.getWeChatSign(request,REQUEST_WECHAT_SIGN);
        // Recorded so commitWeChatRecharge can pass it on after the pay request is sent.
        money=selectItem.rechargeMoney;
    }
    /**
     * Opens the web recharge page at url plus "#/recharge", with a JSON payload for the page.
     * payType 1 is the WeChat URL flow, which also adds the url, a referer and the WeChat-style
     * key. payType 0 is the Alipay fallback with the Alipay-style key, built the same way as in
     * getAlipaySign. If a JSONException is thrown, the page still opens with whatever fields were
     * already added.
     */
    public void goH5AliPay(int payType,String url){
        JSONObject object=new JSONObject();
        Intent intent=new Intent(this,RechargeWebViewActivity.class);
        intent.putExtra("WEB_TITLE", getString(R.string.video_recharge_goto));
        try {
            object.put("payType", payType);
            object.put("money", selectItem.rechargeMoney);
            object.put("type", "2");
            object.put("configId", "");
            object.put("channel", StringUtils.getChannel(this));
            object.put("packageName", getPackageName());
            intent.putExtra("WEB_URL", url+"#/recharge");
            if(payType == 1){
                object.put("url", url);
                intent.putExtra("PAY_REFERER", url);
                object.put("key", MD5.encryption("huoaquaweixinachongz"+selectItem.rechargeMoney));
            }else {
                object.put("key", MD5.encryption("huoaquazhifubaoachongz"+selectItem.rechargeMoney));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("WEB_PAY_INFO", object.toString());
        startActivity(intent);
    }

    public void getAlipaySign(){
        // The key is built like the WeChat one but with a different fixed prefix plus the selected
        // amount.
        String key=MD5.encryption("huoaquazhifubaoachongz"+selectItem.rechargeMoney);
        AlipaySignRequest request=new AlipaySignRequest(key,"2",String.valueOf(selectItem.rechargeMoney),"");
        mPresenter.getAlipaySign(request,REQUEST_ALIPAY_SIGN);
    }

    @Override
    public void setBalance(String balanceStr) {
        String balance=StringUtils.parseNumber(balanceStr);
        mBalance.setText(balance);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key records a successful recharge as RESULT_OK and then lets default handling
        // finish the activity.
        if(keyCode==KeyEvent.KEYCODE_BACK&&isSucceed){
            setResult(RESULT_OK);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getPayType(){
        // Asks which pay methods are on; setPayType applies the answer.
        PayTypeRequest request=new PayTypeRequest();
        mPresenter.getPayType(request,REQUEST_GET_PAY_STATE);
    }

}
