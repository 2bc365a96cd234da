/*
 * Runs one side of a paid one-to-one voice call, with caller and callee sharing this activity and
 * told apart by the isInitiative extra. The caller joins the RTC channel named by the order id at
 * once, and the callee joins only after tapping answer. When the remote user joins, the caller
 * starts server billing, and a billing success starts the presenter's periodic heart requests,
 * whose replies update the balance and diamond labels or end the call. Server replies come back
 * through loadDataSucceed keyed by request code, and call-state, gift, payment and logout pushes
 * arrive as EventBus events. Closing the page leaves the channel and, if the call had connected
 * and the network is up, fetches the call duration to finish the chat message and, for the caller,
 * open the evaluation page.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.NewVideoGiftBuyerAdapter;
import marriage.uphone.com.marriage.adapter.NewVideoGiftSellerAdapter;
import marriage.uphone.com.marriage.adapter.RechargeVideoListAdapter;
import marriage.uphone.com.marriage.anim.GiftAnimation;
import marriage.uphone.com.marriage.anim.SVGAAnimation;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.BillingHeartBean;
import marriage.uphone.com.marriage.bean.CallMsgTimeBean;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.HeartBean;
import marriage.uphone.com.marriage.bean.RechargeListBean;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.event.GiftEvent;
import marriage.uphone.com.marriage.event.LogoutEvent;
import marriage.uphone.com.marriage.event.PayFailedEvent;
import marriage.uphone.com.marriage.event.PaySuccessEvent;
import marriage.uphone.com.marriage.event.VideoCallEvent;
import marriage.uphone.com.marriage.event.VoiceBillingEvent;
import marriage.uphone.com.marriage.listener.OnRecyclerItemClickListener;
import marriage.uphone.com.marriage.presenter.VideoCallReqPresenter;
import marriage.uphone.com.marriage.presenter.VideoPresenter;
import marriage.uphone.com.marriage.presenter.buiness.VoiceChatPresenter;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.BillingHeartReq;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.HeartRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.VideoCallRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.MD5;
import marriage.uphone.com.marriage.utils.NetWorkUtils;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.alipay.PayResult;
import marriage.uphone.com.marriage.view.inf.IVoiceChatView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Serves as the view for VoiceChatPresenter, VideoPresenter and VideoCallReqPresenter, and as the
 * click listener for the page buttons and the recharge panel buttons. mRtcEngine, the channel
 * callbacks it overrides and unSubscribe belong to BaseEngineActivity.
 */
public class VoiceChatActivity extends BaseEngineActivity implements IVoiceChatView,View.OnClickListener{

    /**
     * callingAnswer is shown only to the callee; callingHungUp works on both sides before the call
     * connects.
     */
    private ImageButton callingHungUp,callingAnswer;
    private VoiceChatPresenter voiceChatPresenter;
    private boolean isInitiative = true;//主呼为true，被呼false
    /**
     * The "calling" views belong to the ringing screen (layoutVoiceCall); the others belong to the
     * in-call screen that stays visible once layoutVoiceCall is hidden.
     */
    private SimpleDraweeView callBgImg,callingBgImg,userLevel,callingUserLevel;
    private CustomStrokeRoundView callUserAvator,callingUserImg;
    /**
     * voiceCallTime shows mm:ss from updateCallTime, and voiceCostDiamond shows the caller's total
     * fee or the callee's income, depending on the side.
     */
    private TextView userName,voiceUserPrice,voiceCallTime,voiceCostDiamond,callingUserName,callingPrice,callingTips,tvCostDiamond;
    private ImageView voiceShutDown,menuGift;
    /**通话时长（秒）*/
    private long mVoiceCallTime = 0;
    /**
     * All of these come from the launch extras. orderId is parsed with Integer.valueOf in several
     * places, so it must be a decimal integer string, or those calls throw NumberFormatException.
     */
    private String toLevel,toNickName,toAvator,orderId,msgId,toGradeHead,toUserType;
    /**
     * Copied from orderId in initData so both parties join the same channel name.
     */
    private String roomId;
    /**
     * userId is the logged-in user and is passed as the uid when joining the channel; toUserId is
     * the other party and the gift receiver.
     */
    private int toPrice,toUserId,userId;
    private View viewCallingPrice,voiceViewPrice;
    //礼物列表
    private static final int REQUEST_GIFT_LIST = 1;
    //微信签名
    private static final int REQUEST_WECHAT_SIGN = 3;
    //支付宝签名
    private static final int REQUEST_ALIPAY_SIGN = 4;
    //充值套餐列表
    private static final int REQUEST_RECHARGE_LIST = 5;
    //更新心跳
    private static final int UPDATE_HEART = 6;
    //计费心跳
    private static final int VOICE_BILLING_REQ = 7;
    //获取通话时长
    private static final int REQUEST_CLEARING_VIDEO = 8;
    /**
     * Serves both as the request code for call-state requests and as the type value that every
     * updateVideoCallReqState call in this page sends.
     */
    private static final int CALL_VIDEO_REQ = 2;
    //挂断消息内容
    private String content;
    /**
     * 通用提示框
     */
    private CustomAlertDialog commonDialog;
    /**
     * Keys shared by skipActivity and initData; a caller of the Bundle overload of skipActivity
     * must use these same keys for initData to find the values.
     */
    public static final String PRAMER_ORDER_ID = "orderId";
    public static final String PRAMER_TO_USERID = "toUserId";
    public static final String PRAMER_TO_PRICE = "toPrice";
    public static final String PRAMER_VOICE_MSG = "voiceMsg";
    public static final String PRAMER_TO_LEVEL = "toLevel";
    public static final String PRAMER_TO_AVATOR = "toAvator";
    public static final String PRAMER_TO_NICK_NAME = "toNickName";
    public static final String PRAMER_YUNXIN_ID = "yunxinId";
    public static final String PRAMER_INITIATIVE = "isInitiative";
    public static final String PRAMER_MSG_ID = "msgId";
    public static final String PRAMER_TO_GRADE_HEAD = "toGradeHeadUrl";
    public static final String PRAMER_TO_USERTYPE = "toUserType";
    //save video msg
    private com.netease.nimlib.sdk.msg.model.IMMessage voiceMsg;
    //gift anim
    private GiftAnimation giftAnimation;
    /**
     * Container where both the SVGA animations and the GiftAnimation views are drawn for gifts.
     */
    private RelativeLayout animView;
    /**
     * Only the caller gets a buyer adapter and only the callee a seller adapter, so each stays
     * null on the other side.
     */
    private NewVideoGiftBuyerAdapter newVideoGiftBuyerAdapter;
    private NewVideoGiftSellerAdapter newVideoGiftSellerAdapter;
    /**
     * The buyer recycler sits in the page layout; the seller recycler lives inside the
     * videoSellerGiftPanel dialog built in showGiftPanel.
     */
    private RecyclerView video_buyer_gift_recycler,video_seller_gift_recycler;
    private TextView sendGiftBtn,userBalance;
    private ImageView rechargeBtn;
    /**
     * Inline gift overlay used by the caller; tapping it outside the list hides it and brings back
     * the gift menu button.
     */
    private RelativeLayout videoGiftView;
    private CustomBottomDialog videoSellerGiftPanel;
    /**
     * Gift catalogue kept from the first gift-list response; showBuyerAnim looks gifts up here by
     * id, so it must be loaded before any gift animation plays.
     */
    private List<EnjoyBean.Data> enjoys;
    private LinearLayout video_seller_gift_index_view,video_gift_index_view;
    //充值面板
    private RecyclerView rechargeRecyclerView;
    private TextView rechargeBalance,rechargeMoneyBtn;
    private CustomBottomDialog rechargePanel;
    /**
     * Stays null until the first recharge-list response, which arrives after the remote user
     * joins.
     */
    private RechargeVideoListAdapter rechargeListAdapter = null;
    /**
     * Both presenters are built at field initialisation with this activity as their view, so they
     * exist before onCreate runs.
     */
    private VideoPresenter videoPresenter = new VideoPresenter(this);
    private VideoCallReqPresenter videoCallReqPresenter = new VideoCallReqPresenter(this);
    private LinearLayout rechargeWechat,rechargeAlipay;
    private View rechargeWechatLine,rechargeAlipayLine;
    /** 充值类型 微信充值：1， 支付宝充值：2 */
    private int recharageSelectTpye = 1;
    /** 充值套餐列表 */
    private List<RechargeListBean.Data> rechargeDatas1 = new ArrayList<>();

    /**
     * 5940 seconds, which is 99 minutes; updateCallTime switches to a three-digit minute field
     * once the elapsed time passes this value.
     */
    private static long NINETY_NINE_TIME = 60 * 99;
    //微信充值界面
    private IWXAPI wapi;
    /**
     * Built lazily the first time WeChat payment is tried without the WeChat app installed, then
     * reused.
     */
    private CustomAlertDialog weChatInstallDialog;
    /**
     * The recharge package last sent for signing; the result panels show its amount, and
     * goH5AliPay reads its rechargeMoney, so it must be set before an H5 payment starts.
     */
    private RechargeListBean.Data cRechargeListBean;
    /**
     * Amount of the WeChat package being paid, handed to WXPayEntryActivity.money when the payment
     * request is sent.
     */
    private int weChatRechargeMoney = 0;
    private TextView tipRechargeContent;
    private CustomAlertDialog tipRechargeDialog;
    //结算页面使用的订单id
    private Integer orderIddForClearing;
    //通话状态
    private int orderStatus;
    //充值结果页面
    private CustomBottomDialog rechargeResultFailedPanel=null,rechargeResultSuccedPanel;
    /**
     * Views of the two recharge result dialogs, filled once by showRechargeResultPanel.
     */
    private View rechargeFailedView = null;
    private TextView videoRechargeFailedNum = null;
    private TextView videoAgainRechargeFailedBtn = null;
    private View videoRechargeFailedNumView = null;
    private TextView videoRechargeSuccedNum = null;
    private View videoRechargeSuccedNumView = null;
    private View rechargeSucceedView = null;
    /**
     * Ringing screen; hidden as soon as the call connects on either side.
     */
    private View layoutVoiceCall;

    /**
     * Becomes true when the caller sees the remote user join or when the callee answers; onDestroy
     * only fetches the call duration when it is true.
     */
    private boolean isConnected = false;
    /**
     * Packs every call parameter into extras under the PRAMER keys. isNewTask adds
     * FLAG_ACTIVITY_NEW_TASK, which Android requires when the context is not an Activity.
     */
    public static void skipActivity(Context context, boolean isNewTask, boolean isInitiative, int toPrice, String toLevel, String toNickName, String toAvator, int toUserId, String orderId, com.netease.nimlib.sdk.msg.model.IMMessage msg,String msgId,String toGradeHeadUrl,String toUserType){
        Intent intent = new Intent(context,VoiceChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(PRAMER_INITIATIVE,isInitiative);
        bundle.putInt(PRAMER_TO_PRICE,toPrice);
        bundle.putString(PRAMER_TO_LEVEL,toLevel);
        bundle.putString(PRAMER_TO_NICK_NAME,toNickName);
        bundle.putString(PRAMER_TO_AVATOR,toAvator);
        bundle.putInt(PRAMER_TO_USERID,toUserId);
        bundle.putString(PRAMER_ORDER_ID, orderId);
        // Stored with putSerializable and cast back in initData; the callee later swaps this copy
        // for the one found by msgId.
        bundle.putSerializable(PRAMER_VOICE_MSG,msg);
        bundle.putString(PRAMER_MSG_ID,msgId);
        bundle.putString(PRAMER_TO_GRADE_HEAD,toGradeHeadUrl);
        bundle.putString(PRAMER_TO_USERTYPE,toUserType);
        intent.putExtras(bundle);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Starts the page with a ready-made bundle, used as is; it must carry the PRAMER keys, with
     * orderId as a numeric string.
     */
    public static void skipActivity(Context context, boolean isNewTask, Bundle bundle){
        Intent intent = new Intent(context,VoiceChatActivity.class);
        intent.putExtras(bundle);
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // requestWindowFeature has to run before setContentView, which comes below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the screen awake and lets the window appear over the lock screen, so an incoming
        // call can ring while the device is locked.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Registered before the page starts so call-state and gift events that arrive during setup
        // are delivered; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_voice_chat);
        // initView must run before initData, because setCallingUI writes into the views it binds
        // and the panels it builds.
        initView();
        initData();
        initListener();
    }

    /**
     * Binds the views and builds all three dialog groups up front, so later click handlers and
     * response handlers can use their fields without null checks.
     */
    private void initView() {
        callBgImg = findViewById(R.id.call_bg_img);
        callUserAvator = findViewById(R.id.call_user_avator);
        userName = findViewById(R.id.user_name);
        userLevel = findViewById(R.id.user_level);
        voiceUserPrice = findViewById(R.id.voice_user_price);
        voiceCallTime = findViewById(R.id.voice_call_time);
        voiceCostDiamond = findViewById(R.id.voice_cost_diamond);
        voiceShutDown = findViewById(R.id.voice_shut_down);
        menuGift = findViewById(R.id.voice_menu_gift);
        tvCostDiamond = findViewById(R.id.tv_cost_diamond);
        callingBgImg = findViewById(R.id.calling_bg_img);
        callingUserImg = findViewById(R.id.calling_user_img);
        callingUserName = findViewById(R.id.calling_user_name);
        callingUserLevel = findViewById(R.id.calling_user_level);
        callingPrice = findViewById(R.id.calling_user_price);
        callingTips = findViewById(R.id.tips_calling);
        callingHungUp = findViewById(R.id.btn_calling_hang_up);
        callingAnswer = findViewById(R.id.btn_calling_answer);
        viewCallingPrice = findViewById(R.id.calling_price);
        layoutVoiceCall = findViewById(R.id.layout_voice_call);
        //礼物
        animView = findViewById(R.id.video_anmi_view);
        video_buyer_gift_recycler = findViewById(R.id.video_buyer_gift_recycler);
        video_gift_index_view = findViewById(R.id.video_gift_index_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        video_buyer_gift_recycler.setLayoutManager(layoutManager);
        rechargeBtn = findViewById(R.id.gift_go_to_rechrge);
        userBalance = findViewById(R.id.gift_user_balance);
        sendGiftBtn = findViewById(R.id.send_gift_btn);
        videoGiftView = findViewById(R.id.video_gift_view);
        voiceViewPrice = findViewById(R.id.voice_view_price);
        // mRtcEngine is the base class's engine, so it has to be created before this runs.
        mRtcEngine.setAudioProfile(0, 3);
        // The gift, recharge and result dialogs are built now but shown only on demand.
        showGiftPanel();
        showRechargePanel();
        showRechargeResultPanel();
    }

    /**
     * Reads the extras, then starts ringing. The caller joins the channel at once and starts the
     * outgoing timer; the callee starts the incoming timer and waits for answer.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // A missing extra leaves the page in caller mode.
            isInitiative = bundle.getBoolean(PRAMER_INITIATIVE,true);
            LogUtil.info("isInitiative-->"+isInitiative);
            toPrice = bundle.getInt(PRAMER_TO_PRICE);
            toLevel = bundle.getString(PRAMER_TO_LEVEL);
            toNickName = bundle.getString(PRAMER_TO_NICK_NAME);
            toAvator = bundle.getString(PRAMER_TO_AVATOR);
            toUserId = bundle.getInt(PRAMER_TO_USERID);
            orderId = bundle.getString(PRAMER_ORDER_ID);
            LogUtil.info("orderId-->"+orderId);
            // May be null; every later use of voiceMsg checks for null first.
            voiceMsg = (com.netease.nimlib.sdk.msg.model.IMMessage)bundle.getSerializable(PRAMER_VOICE_MSG);
            msgId = bundle.getString(PRAMER_MSG_ID);
            toGradeHead = bundle.getString(PRAMER_TO_GRADE_HEAD,"");
            toUserType = bundle.getString(PRAMER_TO_USERTYPE,"");
        }
        userId = UserDataUtils.getUserId(this);
        // Both sides use the order id as the channel name, which is how caller and callee end up
        // in the same channel.
        roomId = orderId;
        setCallingUI();
        voiceChatPresenter = new VoiceChatPresenter(this,this,toPrice,voiceMsg);
        if (!isInitiative){
            // Runs only for the callee and is asynchronous: voiceMsg is replaced, and the
            // presenter updated, only when the lookup by msgId succeeds.
            NimUtil.queryMessageByUuid(msgId, new NimUtil.QueryCallback() {
                @Override
                public void onSuccess(com.netease.nimlib.sdk.msg.model.IMMessage msg) {
                    voiceMsg = msg;
                    LogUtil.info("updateVideoMsg-->"+voiceMsg+"--msgId--"+msgId);
                    voiceChatPresenter.setIMMsg(voiceMsg);
                }
            });
        }
        // Marks the user busy and starts the ring tone before either side has connected.
        voiceChatPresenter.setUserStateBusy();
        voiceChatPresenter.startPlayRing();
        // Only the caller joins now; the callee joins inside the answer-button handler after the
        // permission check.
        if (isInitiative){
            joinRoom();
            voiceChatPresenter.startCallingTiming();
        }else {
            voiceChatPresenter.startCalledTiming();
        }
    }

    /**
     * The caller sees the price row and the "cost" label with no answer button; the callee sees
     * the answer button and the "get" label, and the price row is hidden. Both screens take the
     * peer's avatar, name, level and price at once.
     */
    private void setCallingUI() {
        if (isInitiative){
            callingAnswer.setVisibility(View.GONE);
            viewCallingPrice.setVisibility(View.VISIBLE);
            callingTips.setText(R.string.voice_calling_to_tips);
            voiceViewPrice.setVisibility(View.VISIBLE);
            tvCostDiamond.setText(R.string.voice_cost_diamond);
        }else {
            callingAnswer.setVisibility(View.VISIBLE);
            viewCallingPrice.setVisibility(View.GONE);
            callingTips.setText(R.string.voice_calling_from_tips);
            voiceViewPrice.setVisibility(View.GONE);
            tvCostDiamond.setText(R.string.voice_get_diamond);
        }
        callingBgImg.setImageURI(toAvator);
        callingUserImg.setAllPic(toUserType,toGradeHead,toAvator);
        callingUserName.setText(toNickName);
        callingUserLevel.setImageURI(toLevel);
        callingPrice.setText(String.valueOf(toPrice));
        callBgImg.setImageURI(toAvator);
        callUserAvator.setAllPic(toUserType,toGradeHead,toAvator);
        userName.setText(toNickName);
        userLevel.setImageURI(toLevel);
        voiceUserPrice.setText(String.valueOf(toPrice));
    }

    /**
     * The answer button is wired on both sides but is visible only to the callee.
     */
    private void initListener() {
        callingAnswer.setOnClickListener(this);
        callingHungUp.setOnClickListener(this);
        menuGift.setOnClickListener(this);
        voiceShutDown.setOnClickListener(this);
        sendGiftBtn.setEnabled(true);
        rechargeBtn.setOnClickListener(this);
        videoGiftView.setOnClickListener(this);
        sendGiftBtn.setOnClickListener(this);
    }

    /**
     * Joins the channel named by roomId with the local userId as uid; remote arrivals then come
     * back through onUserJoined.
     */
    private void joinRoom(){
        mRtcEngine.joinChannel("YOUR_AGORA_APP_ID", roomId, "Extra Optional Data", userId);
    }

    /**
     * 退出房间
     */
    private void leaveChannel() {
        if (null != mRtcEngine) {
            mRtcEngine.leaveChannel();
        }
    }
    /**
     * 其它用户加入房间
     * @param uid User ID of the user joining the channel.
     * @param elapsed Time elapsed (ms) from the user calling the joinChannel method until this callback is triggered.
     */
    @Override
    public void onUserJoined(final int uid, int elapsed) {
        super.onUserJoined(uid, elapsed);
        Log.e(getClass().getSimpleName(),"***********其他用户进入房间"+uid+"--isInitiative--"+isInitiative);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isInitiative){
                    isConnected = true;
                    layoutVoiceCall.setVisibility(View.GONE);
                    // The billing reply comes back as VOICE_BILLING_REQ, and only its success
                    // starts the periodic heart requests.
                    BillingHeartReq billingHeartReq = new BillingHeartReq(VoiceChatActivity.this,orderId);
                    videoCallReqPresenter.startBillingReq(billingHeartReq,VOICE_BILLING_REQ);
                    Log.e(getClass().getSimpleName(),"***主叫方开始计时");
                }

                if (voiceMsg!=null){
                    NimUtil.updateVideoMsg(voiceMsg,getString(R.string.calling_text));
                }
                //礼物列表
                getGiftList();
                //充值列表
                getRechargeList();
            }
        });

    }

    @Override
    public void onConnectionLost() {
        super.onConnectionLost();
        ToastUtil.showShortMessage(this,R.string.loading_network_error);
        finish();
    }
    /**
     * The reply comes back as REQUEST_GIFT_LIST, which builds the buyer or seller gift list
     * depending on the side.
     */
    private void getGiftList() {
        VideoRequest videoRequest = new VideoRequest();
        videoPresenter.getGiftList(videoRequest,REQUEST_GIFT_LIST);
    }

    /**
     * The request key is the MD5 of a fixed string; the reply, REQUEST_RECHARGE_LIST, refills
     * rechargeDatas1.
     */
    private void getRechargeList(){
        String uuid = MD5.encryption("huoquchongzhijinelieb");
        RechargeListRequest rechargeListRequest = new RechargeListRequest(uuid,"1");
        videoPresenter.getRechargeList(rechargeListRequest,REQUEST_RECHARGE_LIST);
    }
    /**
     * 其它用户离开房间
     * @param uid User ID of the user leaving the channel or going offline.
     * @param reason Reason why the user is offline:
     *
     * USER_OFFLINE_QUIT(0):The user actively leaves the channel.
     * USER_OFFLINE_DROPPED(1):The user reaches the timeout period for the user to drop offline.
     * USER_OFFLINE_BECOME_AUDIENCE(2):The user changes the user role from BROADCASTER to AUDIENCE.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        super.onUserOffline(uid, reason);
        Log.e(getClass().getSimpleName(),"***********其他用戶離開房间"+uid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtil.info("#####onUserOffline:page_finish");
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Before connection, the caller records the call as cancelled and the callee as hung
            // up. The chat message is relabelled, the call-state request is sent, and the page
            // closes.
            case R.id.btn_calling_hang_up:
                LogUtil.info("btn_calling_hang_up");
                if (isInitiative){
                    content = getString(R.string.chat_send_call_msg_cancel);
                }else {
                    content = getString(R.string.chat_send_call_msg_hangup);
                }
                if (voiceMsg!=null){
                    NimUtil.updateVideoMsg(voiceMsg,content);
                }
                updateVideoCallReqState(CALL_VIDEO_REQ);
                LogUtil.info("#####btn_calling_hang_up:page_finish");
                finish();
                break;
            case R.id.btn_calling_answer:
                // The connect steps run only in the permission listener's onFinish: the call is
                // marked connected, the ringing screen is hidden, the callee joins the channel and
                // the presenter's answer heart starts.
                PermissionUtils.checkVoicePermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        isConnected = true;
                        layoutVoiceCall.setVisibility(View.GONE);
                        joinRoom();
                        voiceChatPresenter.startAnswerHeart();
                    }
                });
                break;
            // Hang-up during the call sends the same call-state request as before connection but
            // leaves the chat message as it is; the duration text is written later from onDestroy
            // or the call-ended event.
            case R.id.voice_shut_down:
                updateVideoCallReqState(CALL_VIDEO_REQ);
                LogUtil.info("#####voice_shut_down:page_finish");
                finish();
                break;
            // The caller gets the inline buyer overlay; the callee gets the seller dialog, whose
            // show listener also hides the menu button.
            case R.id.voice_menu_gift:
                menuGift.setVisibility(View.GONE);
                if (isInitiative){
                    videoGiftView.setVisibility(View.VISIBLE);
                }else {
                    videoSellerGiftPanel.show();
                }
                break;
            // Does nothing until the buyer adapter exists and has a selected gift; the gift goes
            // out through the presenter's socket, tagged with the receiver and the order.
            case R.id.send_gift_btn:
                if (newVideoGiftBuyerAdapter!=null&&newVideoGiftBuyerAdapter.getSelectItem()!=null){
                    //发送socket去服务器
                    voiceChatPresenter.sendGiftSocket(newVideoGiftBuyerAdapter.getSelectItem(),toUserId,orderId);
                }
                break;
            // Closes the gift overlay and toggles the recharge dialog; the dialog's own listeners
            // hide and restore the gift menu button.
            case R.id.gift_go_to_rechrge:
                videoGiftView.setVisibility(View.GONE);
                if (!rechargePanel.isShowing()) {
                    rechargePanel.show();
                } else {
                    rechargePanel.dismiss();
                }
                break;
            // The WeChat and Alipay tabs set recharageSelectTpye and move the underline; both tabs
            // show the same package list, only rebound and redrawn.
            case R.id.video_recharge_wechat: //充值页面的微信选项点击事件
                recharageSelectTpye = 1;
                rechargeAlipayLine.setVisibility(View.INVISIBLE);
                rechargeWechatLine.setVisibility(View.VISIBLE);
                if (rechargeListAdapter!=null) {
                    rechargeListAdapter.setDatas(rechargeDatas1);
                    rechargeListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.video_recharge_alipay: //充值页面的支付宝选项点击事件
                recharageSelectTpye = 2;
                rechargeAlipayLine.setVisibility(View.VISIBLE);
                rechargeWechatLine.setVisibility(View.INVISIBLE);
                if (rechargeListAdapter!=null) {
                    rechargeListAdapter.setDatas(rechargeDatas1);
                    rechargeListAdapter.notifyDataSetChanged();
                }
                break;
            // The dialog is dismissed first, then the selected package is sent for signing on the
            // chosen channel; both sign methods return quietly when no package is selected.
            case R.id.recharge_money_btn: //充值页面的立即充值点击事件
                rechargePanel.dismiss();
                if(recharageSelectTpye == 1 ){
                    getWeChatSign(rechargeListAdapter.getSelectData());
                }else if(recharageSelectTpye ==2){
                    getAlipaySign(rechargeListAdapter.getSelectData());
                }
                break;
            // Tapping the overlay background closes the buyer gift panel and restores the menu
            // button.
            case R.id.video_gift_view:
                videoGiftView.setVisibility(View.GONE);
                menuGift.setVisibility(View.VISIBLE);
                break;
            // Retry after a failed recharge reopens the recharge dialog with the previous
            // selection still in the adapter.
            case R.id.video_again_recharge_failed_btn:
                rechargeResultFailedPanel.dismiss();
                rechargePanel.show();
                break;
        }
    }

    /**
     * 获取支付宝签名
     */
    private void getAlipaySign(RechargeListBean.Data selectData) {
        if(selectData == null){
            return;
        }
        cRechargeListBean = selectData;
        int money = cRechargeListBean.rechargeMoney;
        String m = money+"";
        String uuid= MD5.encryption("huoaquazhifubaoachongz"+m);
        String configId = "";
        AlipaySignRequest alipaySignRequest = new AlipaySignRequest(uuid,"1",m,configId);
        videoPresenter.getAlipaySign(alipaySignRequest,REQUEST_ALIPAY_SIGN);
    }
    /**
     * 获取微信签名
     */
    private void getWeChatSign(RechargeListBean.Data selectData) {
        // The WeChat API object is created once and kept for later checks.
        if (wapi == null){
            wapi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        }
        // The install check comes before the selection check, so a missing WeChat app shows the
        // install dialog even when no package is selected.
        boolean isWXAppInstalled = wapi.isWXAppInstalled();
        if (!isWXAppInstalled){
            showAlertDialog();
            return;
        }
        if (selectData == null){
            return;
        }
        cRechargeListBean = selectData;
        int money = cRechargeListBean.rechargeMoney;
        String m = money + "";
        // Same key scheme as the Alipay request but with a different fixed prefix; the reply
        // arrives as REQUEST_WECHAT_SIGN.
        String uuid = MD5.encryption("huoaquaweixinachongz"+m);
        String configId = "";
        WeChatSignRequest weChatSignRequest = new WeChatSignRequest(uuid,"1",m,configId);
        videoPresenter.getWeChatSign(weChatSignRequest,REQUEST_WECHAT_SIGN);
        // Kept so that commitWeChatRecharge can hand the amount to WXPayEntryActivity.
        weChatRechargeMoney = cRechargeListBean.rechargeMoney;
    }

    /**
     * Built once with a fixed "WeChat not installed" text whose button just closes it.
     */
    private void showAlertDialog() {
        if (weChatInstallDialog == null){
            weChatInstallDialog = new CustomAlertDialog(this,R.layout.layout_confirm_dialog);
            TextView textView = weChatInstallDialog.findViewById(R.id.confirm_content);
            textView.setText(R.string.login_wechat_uninstall);
            weChatInstallDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    weChatInstallDialog.dismiss();
                }
            });
        }
        weChatInstallDialog.show();
    }

    @Override
    public void showAlertDialog(String msg) {
        if (commonDialog == null){
            commonDialog = new CustomAlertDialog(this,R.layout.layout_confirm_dialog);
            commonDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            });
        }
        TextView textView = commonDialog.findViewById(R.id.confirm_content);
        textView.setText(msg);
        commonDialog.show();
    }

    @Override
    public void loadDataSucceed(int requestCode, Object response) {
        switch (requestCode){
            case REQUEST_GIFT_LIST:
                EnjoyBean enjoyBean = (EnjoyBean)response;
                // The animation helper and the enjoys catalogue come only from the first gift
                // list; later lists rebuild the adapters but keep the first catalogue.
                if (giftAnimation == null){
                    enjoys = enjoyBean.dataCollection;
                    giftAnimation = new GiftAnimation(this,enjoys);
                }
                if (isInitiative){
                    // The buyer adapter also drives the send button and the page indicator passed
                    // in here.
                    newVideoGiftBuyerAdapter = new NewVideoGiftBuyerAdapter(this,enjoyBean.dataCollection,sendGiftBtn,video_gift_index_view);
                    video_buyer_gift_recycler.setAdapter(newVideoGiftBuyerAdapter);

                    video_buyer_gift_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // When scrolling stops, the last visible position moves the page
                            // indicator; PagerSnapHelper makes each fling land on one page.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) video_buyer_gift_recycler.getLayoutManager();
                                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                                mLayoutManager.findFirstVisibleItemPosition();
                                newVideoGiftBuyerAdapter.setIndexView(lastVisibleItem);
                            }
                        }
                    });
                    PagerSnapHelper helper = new PagerSnapHelper();
                    helper.attachToRecyclerView(video_buyer_gift_recycler);
                    newVideoGiftBuyerAdapter.notifyDataSetChanged();
                }else {
                    newVideoGiftSellerAdapter = new NewVideoGiftSellerAdapter(this,enjoyBean.dataCollection,video_seller_gift_index_view);
                    video_seller_gift_recycler.setAdapter(newVideoGiftSellerAdapter);

                    video_seller_gift_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            if (newState == RecyclerView.SCROLL_STATE_IDLE){
                                LinearLayoutManager mLayoutManager =
                                        (LinearLayoutManager) video_seller_gift_recycler.getLayoutManager();
                                int lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
                                mLayoutManager.findFirstVisibleItemPosition();
                                newVideoGiftSellerAdapter.setIndexView(lastVisibleItem);
                            }
                        }
                    });
                    PagerSnapHelper helper = new PagerSnapHelper();
                    helper.attachToRecyclerView(video_seller_gift_recycler);
                    newVideoGiftSellerAdapter.notifyDataSetChanged();
                }
                break;
            case REQUEST_WECHAT_SIGN:
                commitWeChatRecharge((WeChatSignBean) response);
                break;
            case REQUEST_ALIPAY_SIGN:
                commitAliPayRecharge((AlipaySignBean)response);
                break;
            // The list object is cleared and refilled in place because the adapter keeps a
            // reference to it, so an adapter created on an earlier reply still sees the new
            // packages.
            case REQUEST_RECHARGE_LIST:
                RechargeListBean data = (RechargeListBean) response;
                rechargeDatas1.clear();
                rechargeDatas1.addAll(data.dataCollection);
                if(rechargeListAdapter == null){
                    rechargeListAdapter = new RechargeVideoListAdapter(this,rechargeDatas1);
                    rechargeRecyclerView.setAdapter(rechargeListAdapter);
                }
                rechargeListAdapter.notifyDataSetChanged();
                break;
            // 1701 refreshes the balance and the diamond label, which shows totalFee for the
            // caller and sellerIncome for the callee. 17007 refreshes the balance and warns about
            // the remaining minutes. Any other code ends the call, unless the last status sent
            // through updateHeart was 4.
            case UPDATE_HEART:
                HeartBean heartBean = (HeartBean)response;
                switch (heartBean.resultCode){
                    case 1701://成功
                        if (heartBean.dataCollection!=null){
                            updateGiftPanelBalance(""+heartBean.dataCollection.getBuyerMoney());
                            if (isInitiative){
                                updateDiamond(""+heartBean.dataCollection.totalFee);
                                LogUtil.info("****UPDATE_HEART:"+heartBean.dataCollection.totalFee);
                            }else {
                                updateDiamond(""+heartBean.dataCollection.sellerIncome);
                                LogUtil.info("****UPDATE_HEART:"+heartBean.dataCollection.sellerIncome);
                            }

                        }
                        break;
                    case 17007://提示充值
                        if (heartBean.dataCollection!=null){
                            int min = heartBean.dataCollection.getMinutes();
                            updateGiftPanelBalance(""+heartBean.dataCollection.getBuyerMoney());
                            // The minutes value is inserted into the video_beat format string
                            // before the recharge prompt is shown.
                            showRechargeTips(String.format(getString(R.string.video_beat),""+min));
                        }
                        break;
                        default:
                            if (orderStatus!=4){
                                updateVideoCallReqState(CALL_VIDEO_REQ);
                                LogUtil.info("#####UPDATE_HEART:page_finish");
                                finish();
                            }
                            break;
                }
                break;
            // On 1701 the order id for the evaluation page is saved and the presenter's calling
            // heart starts, so heart updates begin only after billing succeeds. Any other code
            // ends the call unless the last heart status was 4.
            case VOICE_BILLING_REQ:
                BillingHeartBean billingHeartBean = (BillingHeartBean)response;
                switch (billingHeartBean.resultCode){
                    case 1701://成功
                        if (billingHeartBean.dataCollection!=null){
                            updateGiftPanelBalance(""+billingHeartBean.dataCollection.buyerMoney);
                            orderIddForClearing = billingHeartBean.dataCollection.orderId;
                            voiceChatPresenter.startCallingHeart();
                            if (isInitiative){
                                LogUtil.info("****VOICE_BILLING_REQ"+billingHeartBean.dataCollection.totalFee);
                                updateDiamond(""+billingHeartBean.dataCollection.totalFee);
                            }

                        }
                        break;
                    default:
                        if (orderStatus!=4){
                            updateVideoCallReqState(CALL_VIDEO_REQ);
                            LogUtil.info("#####VOICE_BILLING_REQ:page_finish");
                            finish();
                        }
                        break;
                }
                break;
            // Only a 1104 reply with a positive duration writes that duration into the chat
            // message, and only the caller then goes on to the clearing page. Every branch ends
            // with the presenter's onDestory.
            case REQUEST_CLEARING_VIDEO:
                CallMsgTimeBean callMsgTimeBean = (CallMsgTimeBean) response;
                if (callMsgTimeBean.resultCode==1104){
                    if (callMsgTimeBean.dataCollection!=null&&callMsgTimeBean.dataCollection>0){
                        voiceChatPresenter.updateIMOnClose(callMsgTimeBean.dataCollection);
                        if (isInitiative){
                            voiceChatPresenter.skipClearPage();
                        }
                        voiceChatPresenter.onDestory();
                    }else {
                        voiceChatPresenter.onDestory();
                    }
                }else {
                    voiceChatPresenter.onDestory();
                }
                break;

        }
    }
    @Override
    public void skipClearingPage(){
        if (isInitiative){
            EvaluateActivity.skipActivity(this,orderIddForClearing,toUserId,Integer.valueOf(orderId));
            LogUtil.info("#####skipClearingPage:page_finish"+isInitiative);
            finish();
        }else {
            LogUtil.info("#####skipClearingPage:page_finish"+isInitiative);
            finish();
        }
    }
    /**
     * 1003 goes on to native Alipay; 1019 sends dataCollection to the H5 recharge page as its URL;
     * any other code stops here without a message.
     */
    private void commitAliPayRecharge(final AlipaySignBean alipayAean) {
        //充值失败,去H5页面充值
        if (alipayAean != null && alipayAean.resultCode != 1003) {
            if(alipayAean.resultCode == 1019){
                goH5AliPay(0,alipayAean.dataCollection);
            }
            return;
        }
        // payV2 blocks while the Alipay UI runs, so it is called on a new thread, and the result
        // is handled back on the main thread.
        Observable.just(new PayTask(this))
                .map(new Func1<PayTask, Map<String, String>>() {
                    @Override
                    public Map<String, String> call(PayTask payTask) {
                        Map<String, String> result = payTask.payV2(alipayAean.dataCollection, true);
                        return result;
                    }
                })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> stringStringMap) {
                        PayResult payResult = new PayResult(stringStringMap);
                        doResultAliPay(payResult);
                    }
                });
    }
    /**
     * On "9000" the paid total_amount in currency units is turned into hundredths: "6.00" gives
     * 600, which is added to the integer shown in the balance label. If the label does not parse
     * as an integer, the generic catch leaves the balance unchanged. tradeNo is built only for the
     * log. Any other status shows the failure dialog.
     */
    private void doResultAliPay(PayResult payResult) {
        String resultInfo = payResult.getResult();// 同步返回需要验证的信息
        String resultStatus = payResult.getResultStatus();
        Log.e("*********","msg.resultInfo:" + resultInfo);
        Log.e("*********","msg.resultStatus:" + resultStatus);
        // 判断resultStatus 为9000则代表支付成功
        if (TextUtils.equals(resultStatus, "9000")) {
            try {
                JSONObject result = new JSONObject(resultInfo).getJSONObject("alipay_trade_app_pay_response");
                String totalAmount = result.getString("total_amount");
                float amount = Float.parseFloat(totalAmount);
                int tbeans = (int) (amount * 100);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                String tradeNo = "TD" + "_" + dateFormat.format(new Date()) + "_" + UserDataUtils.getUserId(this);
                updateGiftPanelBalance(""+(Integer.valueOf(""+userBalance.getText())+tbeans));
                Log.e("****Alipay",tradeNo+":"+tbeans);
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            Log.e("*****","失败");
            showFailRecharge();
        }
    }
    /**
     * With a remembered package the failure dialog shows its amount; without one the amount row is
     * made INVISIBLE, which keeps its space in the layout.
     */
    private void showFailRecharge() {
        if(cRechargeListBean != null) {
            videoRechargeFailedNum.setText("" + cRechargeListBean.rechargeMoney);
            rechargeResultFailedPanel.show();
            videoRechargeFailedNumView.setVisibility(View.VISIBLE);
        }else{
            videoRechargeFailedNum.setText("");
            rechargeResultFailedPanel.show();
            videoRechargeFailedNumView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Mirrors showFailRecharge for the success dialog, which here is only reached through
     * PaySuccessEvent.
     */
    private void showSuccRecharge() {
        if(cRechargeListBean != null) {
            rechargeResultSuccedPanel.show();
            videoRechargeSuccedNum.setText(""+cRechargeListBean.rechargeMoney);
            videoRechargeSuccedNumView.setVisibility(View.VISIBLE);
        }else{
            rechargeResultSuccedPanel.show();
            videoRechargeSuccedNum.setText("");
            videoRechargeSuccedNumView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Anything but 1003 stops here. A non-blank url from the server routes the payment to the H5
     * page with payType 1; otherwise a native WeChat PayReq is built from the signed fields. The
     * app id is registered and also stored on the application object before sending.
     */
    private void commitWeChatRecharge(WeChatSignBean dataCollection) {
        if (dataCollection != null && dataCollection.resultCode != 1003) {
            return;
        }
        //           H5充值
        if(dataCollection.dataCollection.url != null && dataCollection.dataCollection.url.trim().length()>0){
            goH5AliPay(1,dataCollection.dataCollection.url);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        MyApplication.getContext().setWechatPayAppID(dataCollection.dataCollection.appid);
        api.registerApp(dataCollection.dataCollection.appid);
        PayReq payReq = new PayReq();
        payReq.appId = dataCollection.dataCollection.appid;
        payReq.partnerId = dataCollection.dataCollection.partnerid;
        // The WeChat SDK expects this fixed package value for app payments.
        payReq.packageValue = "Sign=WXPay";
        payReq.prepayId = dataCollection.dataCollection.prepayid;
        payReq.nonceStr = dataCollection.dataCollection.noncestr;
        payReq.timeStamp = dataCollection.dataCollection.timestamp;
        payReq.sign = dataCollection.dataCollection.sign;
        api.sendReq(payReq);
        WXPayEntryActivity.money = weChatRechargeMoney;
    }

    /**
     * Request failures change nothing on screen; the call carries on and only later replies can
     * end it.
     */
    @Override
    public void loadDataError(int request,Throwable e) {

    }

    @Override
    public void prepareRequest(int requestCode) {

    }

    @Override
    public void loadCompleted(int requestCode) {

    }



    @Override
    public void updateCallTime(long time) {
        mVoiceCallTime = time;
        if (mVoiceCallTime > NINETY_NINE_TIME) {
            voiceCallTime.setText(String.format("%03d:%02d", time / 60, time % 60));
        } else {
            voiceCallTime.setText(String.format("%02d:%02d", time / 60, time % 60));
        }
    }

    @Override
    public void updateDiamond(String diamond) {
        voiceCostDiamond.setText(diamond);
    }

    @Override
    public void showRechargeTips(String content) {
        if (tipRechargeDialog == null){
            tipRechargeDialog = new CustomAlertDialog(this,R.layout.layout_operater_dialog);
            tipRechargeDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                }
            });
            TextView confirmText = tipRechargeDialog.findViewById(R.id.operator_confirm);
            confirmText.setText(R.string.video_recharge_goto);
            tipRechargeDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                    rechargePanel.show();
                }
            });
            tipRechargeContent = tipRechargeDialog.findViewById(R.id.operator_content);
        }
        tipRechargeContent.setText(content);
        tipRechargeDialog.show();
    }

    @Override
    public void showBuyerAnim(EnjoyBean.Data data) {
        EnjoyBean.Data enjoy = null;
        int position=1;
        for (int i=0;i<enjoys.size();i++){

            if (data.id==enjoys.get(i).id){
                enjoy = enjoys.get(i);
                position = i;
                break;
            }
        }
        //显示动画
        if (enjoy.svgFileUrl!=null&&enjoy.svgFileUrl.length()>0){
            SVGAAnimation.startAnim(this,animView,enjoy);
        }else {
            switch (enjoy.actionCode) {
                case 0:
                    giftAnimation.initAnim1(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 1:
                    giftAnimation.initAnim4(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 2:
                    giftAnimation.initAnim3(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 3:
                    giftAnimation.initAnim2(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 4:
                    giftAnimation.initAnim5(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case 5:
                    giftAnimation.initAnim6(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                case -1:
                    giftAnimation.initAnimCombo(animView, 20, position, "tonickname", GiftAnimation.Type.Out, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                default:
                    giftAnimation.initAnim1(animView, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
            }
        }
    }

    @Override
    public void updateGiftPanelBalance(String money) {
        userBalance.setText(money);
        rechargeBalance.setText(money);
    }

    @Override
    public void updateVideoCallReqState(int type) {
        VideoCallRequest videoCallRequest = new VideoCallRequest(this,toUserId,Integer.valueOf(orderId),msgId,type, 2);
        videoCallReqPresenter.callVideoReq(videoCallRequest,CALL_VIDEO_REQ);
    }

    @Override
    public void updateHeart(int orderStatus) {
        this.orderStatus = orderStatus;
        HeartRequest heartRequest = new HeartRequest(this,orderId,orderStatus,2);
        videoCallReqPresenter.updateHeartReq(heartRequest,UPDATE_HEART);
    }
    /**
     * Payment results reported as events, such as from the WeChat callback page, open the matching
     * result dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeFailed(PayFailedEvent failedEvent){
        showFailRecharge();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSucceed(PaySuccessEvent successEvent){
        showSuccRecharge();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMoneyInVoice(VoiceBillingEvent voiceBillingEvent){
        LogUtil.info("****getMoneyInVoice:"+voiceBillingEvent.getmGetMoney());
        updateDiamond(String.valueOf(voiceBillingEvent.getmGetMoney()));
    }

    /**
     * Builds each result dialog once. Their show and dismiss listeners hide and restore the gift
     * menu button, so the button is hidden while a dialog is open.
     */
    private void showRechargeResultPanel() {
        if (rechargeResultSuccedPanel == null){
            rechargeResultSuccedPanel = new CustomBottomDialog(this, R.layout.video_recharge_success,R.style.BeautyPanelStyle);
            videoRechargeSuccedNum = rechargeResultSuccedPanel.findViewById(R.id.video_recharge_succeed_num);
            rechargeSucceedView = rechargeResultSuccedPanel.findViewById(R.id.recharge_succeed_view);
            videoRechargeSuccedNumView = rechargeResultSuccedPanel.findViewById(R.id.video_recharge_succeed_num_view);
            rechargeSucceedView.setOnClickListener(this);
            rechargeResultSuccedPanel.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    menuGift.setVisibility(View.VISIBLE);
                }
            });
            rechargeResultSuccedPanel.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    menuGift.setVisibility(View.GONE);
                }
            });
        }
        if (rechargeResultFailedPanel == null){
            rechargeResultFailedPanel = new CustomBottomDialog(this, R.layout.video_recharge_fail,R.style.BeautyPanelStyle);
            rechargeFailedView = rechargeResultFailedPanel.findViewById(R.id.recharge_failed_view);
            videoRechargeFailedNum = rechargeResultFailedPanel.findViewById(R.id.video_recharge_failed_num);
            videoAgainRechargeFailedBtn = rechargeResultFailedPanel.findViewById(R.id.video_again_recharge_failed_btn);
            videoRechargeFailedNumView = rechargeResultFailedPanel.findViewById(R.id.video_recharge_failed_num_view);
            videoAgainRechargeFailedBtn.setOnClickListener(this);
            rechargeFailedView.setOnClickListener(this);
            rechargeResultFailedPanel.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    menuGift.setVisibility(View.VISIBLE);
                }
            });
            rechargeResultFailedPanel.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    menuGift.setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Builds the callee's gift dialog once with a horizontal list; its show and dismiss listeners
     * hide and restore the gift menu button.
     */
    private void showGiftPanel(){
        if (videoSellerGiftPanel == null){
            videoSellerGiftPanel = new CustomBottomDialog(this, R.layout.layout_video_gift_seller,R.style.BeautyPanelStyle);
            video_seller_gift_recycler = videoSellerGiftPanel.findViewById(R.id.video_seller_gift_recycler);
            video_seller_gift_index_view = videoSellerGiftPanel.findViewById(R.id.video_seller_gift_index_view);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            video_seller_gift_recycler.setLayoutManager(mLayoutManager);


            videoSellerGiftPanel.findViewById(R.id.gift_user_balance);
            videoSellerGiftPanel.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    menuGift.setVisibility(View.VISIBLE);
                }
            });
            videoSellerGiftPanel.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    menuGift.setVisibility(View.GONE);
                }
            });
        }

    }
    /**
     * Builds the recharge dialog once with a three-column package grid, binding the tabs and the
     * pay button to onClick.
     */
    private void showRechargePanel() {
        if (rechargePanel == null){
            rechargePanel = new CustomBottomDialog(this, R.layout.layout_video_recharge,R.style.BeautyPanelStyle);
            rechargeRecyclerView = rechargePanel.findViewById(R.id.video_recharge_recycler);
            rechargeBalance = rechargePanel.findViewById(R.id.video_recharge_balance);
            rechargeWechat = rechargePanel.findViewById(R.id.video_recharge_wechat);
            rechargeAlipay = rechargePanel.findViewById(R.id.video_recharge_alipay);
            rechargeWechatLine = rechargePanel.findViewById(R.id.video_recharge_wechat_line);
            rechargeAlipayLine = rechargePanel.findViewById(R.id.video_recharge_alipay_line);
            rechargeMoneyBtn = rechargePanel.findViewById(R.id.recharge_money_btn);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,3);
            SpacesItemDecoration divider = new SpacesItemDecoration(10,10,10,10);
            rechargeRecyclerView.addItemDecoration(divider);
            rechargeRecyclerView.setLayoutManager(gridLayoutManager);
            rechargeRecyclerView.setHasFixedSize(true);
            rechargeWechat.setOnClickListener(this);
            rechargeAlipay.setOnClickListener(this);
            rechargeMoneyBtn.setOnClickListener(this);
            rechargeRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(rechargeRecyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    // Tapping the selected package clears the selection, and tapping any other
                    // package selects it. With package 2 selected, another tap on 2 gives -1 and
                    // disables the pay button.
                    int position = vh.getLayoutPosition();
                    if (rechargeListAdapter.getSelectIndex() == -1){
                        rechargeListAdapter.setSelectIndex(position);
                    }else if (rechargeListAdapter.getSelectIndex()==position){
                        rechargeListAdapter.setSelectIndex(-1);
                    }else {
                        rechargeListAdapter.setSelectIndex(position);
                    }
                    rechargeListAdapter.notifyDataSetChanged();

                    if (rechargeListAdapter.getSelectIndex()==-1){
                        rechargeMoneyBtn.setEnabled(false);
                        rechargeMoneyBtn.setClickable(false);
                        rechargeMoneyBtn.setBackground(getDrawable(R.drawable.video_gift_send_btn_un_bg));
                    }else {
                        rechargeMoneyBtn.setEnabled(true);
                        rechargeMoneyBtn.setClickable(true);
                        rechargeMoneyBtn.setBackground(getDrawable(R.drawable.video_gift_send_btn_bg));
                    }

                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });
            rechargePanel.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface arg0) {
                    menuGift.setVisibility(View.GONE);
                }
            });
            rechargePanel.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    menuGift.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLoginOutEvent(LogoutEvent event){
        LogUtil.info("#####receiveLoginOutEvent:page_finish");
        finish();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveGift(GiftEvent event){
        LogUtil.info("VoiceChat_getGift-->·"+event.getJsonObject());
        JSONObject jsonObject = event.getJsonObject();
        try {
            int type = jsonObject.getInt("type");
            LogUtil.info("inner--Gift-json->"+jsonObject.toString());
            switch (type){
                case 3:
                    try {
                        EnjoyBean.Data gift = new EnjoyBean.Data();
                        gift.id = jsonObject.getInt("gratuityConfigId");
                        showBuyerAnim(gift);
                        newVideoGiftSellerAdapter.setGiftNum(gift);
                        LogUtil.info("****receiveGift:"+jsonObject.getInt("sellerIncome"));
                        updateDiamond(""+jsonObject.getInt("sellerIncome"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVideoCallEvent(VideoCallEvent event){
        LogUtil.info("***videoCallEvent--orderId--->"+orderId+"--json--"+GsonUtil.objectToJson(event));
        if (event.getOrderType()==2&&event.getOrderId()==Integer.valueOf(orderId)){
            int type = event.getType();
            if (type==2){
                if (mVoiceCallTime>0){
                    long mM = mVoiceCallTime/60;
                    long mS = mVoiceCallTime%60;
                    String time = String.format("%02d:%02d",mM,mS);
                    String content = String.format(getString(R.string.chat_send_call_msg_success),time);
                    if (voiceMsg!=null){
                        NimUtil.updateVideoMsg(voiceMsg,content);
                    }
                }else {
                    String content;
                    if (isInitiative){
                        content = getString(R.string.chat_receive_call_msg_hangup);
                    }else {
                        content = getString(R.string.chat_receive_call_msg_cancel);
                    }
                    if (voiceMsg!=null){
                        NimUtil.updateVideoMsg(voiceMsg,content);
                    }
                }
                LogUtil.info("#####receiveVideoCallEvent:page_finish"+type);
                finish();
            }else if(type==3){//未接听
                if (voiceMsg!=null){
                    NimUtil.updateVideoMsg(voiceMsg,getString(R.string.chat_receive_call_msg_miss_call));
                }
                LogUtil.info("#####receiveVideoCallEvent:page_finish"+type);
                finish();
            }
        }

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        leaveChannel();
        voiceChatPresenter.close();
        LogUtil.info("isConnected-->"+isConnected);
        if (NetWorkUtils.checkNetWorkStatus(this)){
            if (isConnected){
                getDuration();
            }
        }else {
            voiceChatPresenter.onDestory();
        }
        EventBus.getDefault().unregister(this);

    }
    /**
     * Exactly one id is filled, with the local user's id in the caller or callee slot; the other
     * is left empty. The reply arrives as REQUEST_CLEARING_VIDEO.
     */
    private void getDuration() {
        String callerId = "";
        String calleeId = "";
        if(isInitiative){
            callerId = ""+ UserDataUtils.getUserId(this);
        }else {
            calleeId = ""+ UserDataUtils.getUserId(this);
        }
        CallTimeRequest callTimeRequest = new CallTimeRequest(callerId,calleeId,orderId);
        videoCallReqPresenter.getCallMsgTime(callTimeRequest,REQUEST_CLEARING_VIDEO);
    }



    @Override
    public void unSubscribe(){
        videoCallReqPresenter.unSubscribe();
        videoPresenter.unSubscribe();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                break;
            default :
                return super.onKeyDown(keyCode, event);
        }
        return false;
    }
    /**
     * Opens the web recharge page at the given URL with "#/recharge" appended, passing the payment
     * details as JSON. payType 1 is used for WeChat and also passes the URL as referer; 0 is used
     * for Alipay. The key repeats the MD5 used by the matching sign request. cRechargeListBean
     * must already hold the selected package.
     */
    public void goH5AliPay(int payType, String url) {
        JSONObject jsonObject = new JSONObject();
        Intent intent = new Intent(this, RechargeWebViewActivity.class);
        intent.putExtra("WEB_TITLE", this.getString(R.string.video_recharge_goto));
        try {
            jsonObject.put("payType", payType);
            jsonObject.put("money", cRechargeListBean.rechargeMoney);
            jsonObject.put("type", "1");
            jsonObject.put("configId", "");
            jsonObject.put("channel", StringUtils.getChannel(this));
            jsonObject.put("packageName", this.getPackageName());
            intent.putExtra("WEB_URL", url + "#/recharge");
            if (payType == 1) {
                jsonObject.put("url", url);
                intent.putExtra("PAY_REFERER", url);
                jsonObject.put("key", MD5.encryption("huoaquaweixinachongz" + cRechargeListBean.rechargeMoney));
            } else {
                jsonObject.put("key", MD5.encryption("huoaquazhifubaoachongz" + cRechargeListBean.rechargeMoney));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        intent.putExtra("WEB_PAY_INFO", jsonObject.toString());
        startActivity(intent);
    }
}
