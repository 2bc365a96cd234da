/*
 * Runs one paid one-to-one video call on the RTC engine from BaseEngineActivity. onCreate reads
 * the call extras and starts local video; the caller joins a channel named after the order at
 * once, and the callee joins only after pressing answer. When the remote user joins, the caller
 * sends an order heartbeat, and every server response returns through loadDataSucceed. There a
 * switch on the request code updates balance, cost, gifts, recharge options, music and reports, or
 * ends the call. EventBus subscribers handle the peer's hang-up, blur, gifts and payment results.
 * onDestroy leaves the channel and, when online and connected, asks for the call length so the
 * chat message and evaluation page can follow.
 */
package marriage.uphone.com.marriage.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.NewVideoGiftBuyerAdapter;
import marriage.uphone.com.marriage.adapter.NewVideoGiftSellerAdapter;
import marriage.uphone.com.marriage.adapter.RechargeVideoListAdapter;
import marriage.uphone.com.marriage.adapter.VideoBGMAdapter;
import marriage.uphone.com.marriage.adapter.VideoReportAdapter;
import marriage.uphone.com.marriage.anim.GiftAnimation;
import marriage.uphone.com.marriage.anim.SVGAAnimation;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.AlipaySignBean;
import marriage.uphone.com.marriage.bean.CallMsgTimeBean;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.HeartBean;
import marriage.uphone.com.marriage.bean.RechargeListBean;
import marriage.uphone.com.marriage.bean.ReportReasonBean;
import marriage.uphone.com.marriage.bean.VideoBGMBean;
import marriage.uphone.com.marriage.bean.VideoHeartBean;
import marriage.uphone.com.marriage.bean.WeChatSignBean;
import marriage.uphone.com.marriage.event.AnswerRequestEvent;
import marriage.uphone.com.marriage.event.BlurEvent;
import marriage.uphone.com.marriage.event.GiftEvent;
import marriage.uphone.com.marriage.event.LogoutEvent;
import marriage.uphone.com.marriage.event.OnCompleteEvent;
import marriage.uphone.com.marriage.event.OnProgressEvent;
import marriage.uphone.com.marriage.event.PayFailedEvent;
import marriage.uphone.com.marriage.event.PaySuccessEvent;
import marriage.uphone.com.marriage.event.VideoCallEvent;
import marriage.uphone.com.marriage.listener.OnRecyclerItemClickListener;
import marriage.uphone.com.marriage.presenter.VideoCallReqPresenter;
import marriage.uphone.com.marriage.presenter.VideoPresenter;
import marriage.uphone.com.marriage.presenter.buiness.VoiceChatPresenter;
import marriage.uphone.com.marriage.request.AlipaySignRequest;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.HeartRequest;
import marriage.uphone.com.marriage.request.OrderHeartBeatRequest;
import marriage.uphone.com.marriage.request.PolicyRequest;
import marriage.uphone.com.marriage.request.RechargeListRequest;
import marriage.uphone.com.marriage.request.ReportReasonListRequest;
import marriage.uphone.com.marriage.request.VideoBgmRequest;
import marriage.uphone.com.marriage.request.VideoCallRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.request.WeChatSignRequest;
import marriage.uphone.com.marriage.service.CustomIntentService;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.MD5;
import marriage.uphone.com.marriage.utils.NetWorkUtils;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.alipay.ResultHandler;
import marriage.uphone.com.marriage.view.inf.IVideoView;
import marriage.uphone.com.marriage.view.inf.IVoiceChatView;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomStrokeRoundView;
import marriage.uphone.com.marriage.widget.RoundFileProgressBar;
import marriage.uphone.com.marriage.widget.SpacesItemDecoration;
import marriage.uphone.com.marriage.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话：语音通话（VoiceChatActivity）的同一流程（呼叫/接听/挂断、计费心跳、礼物、通话中充值），
 * 加上本地与对方画面、模糊遮挡、举报与背景音乐。主叫为买家，被叫为卖家。
 */
public class VideoChatActivity extends BaseEngineActivity implements IVoiceChatView, IVideoView, View.OnClickListener {

    /**
     * Request codes handed to the presenters and echoed back to loadDataSucceed and its siblings;
     * each value must stay distinct, because the switch casts the response to the bean type tied
     * to that code. UPDATE_HEART is the code for the repeating billing heartbeat sent from
     * updateHeart.
     */
    private static final int REQUEST_GIFT_LIST = 1;
    private static final int CALL_VIDEO_REQ = 2;
    private static final int REQUEST_WECHAT_SIGN = 3;
    private static final int REQUEST_ALIPAY_SIGN = 4;
    private static final int REQUEST_RECHARGE_LIST = 5;
    private static final int UPDATE_HEART = 6;
    private static final int REQUEST_ORDER_HEART = 7;
    private static final int REQUEST_CLEARING_VIDEO = 8;
    private static final int REQUEST_SEND_GIFT = 9;
    private static final int REQUEST_REPORT_REASONS = 10;
    private static final int REQUEST_REPORT = 11;
    private static final int REQUEST_POLICY = 12;
    private static final int REQUEST_VIDEO_BGM = 13;
    /**
     * 60 * 99 = 5940 seconds, or 99 minutes; above this updateCallTime pads minutes to three
     * digits, so 6000 seconds prints as 100:00 instead of a two-digit field.
     */
    private static final long NINETY_NINE_TIME = 60 * 99;

    private FrameLayout remoteView, localView;
    private SimpleDraweeView remoteMask;
    private View callingLayout, giftPanel, menuGift;
    private TextView callTime, costDiamond, userBalance, sendGiftBtn, rechargeBalance, rechargeMoneyBtn;
    private RelativeLayout animView;
    private RecyclerView buyerGiftRecycler, sellerGiftRecycler, rechargeRecycler, bgmList;
    private RoundFileProgressBar bgmBar;
    private LinearLayout buyerGiftIndexView, sellerGiftIndexView;
    private CustomBottomDialog sellerGiftPanel, rechargePanel, reportPanel;
    private View rechargeWechatLine, rechargeAlipayLine;
    private CustomAlertDialog tipDialog;
    private TextView tipContent;

    /**
     * True when this side placed the call, and the default when the extra is missing; it chooses
     * the buyer or seller layout, who joins the channel at once, who sends the first order
     * heartbeat and which figure updateDiamond shows.
     */
    private boolean isInitiative;
    /**
     * Set when the remote user joins or when the callee answers; before that a refusal or hang-up
     * event writes the matching chat text, and onDestroy runs the call-length query only when it
     * is true.
     */
    private boolean isConnected;
    /**
     * Local toggle telling the peer whether to mask our picture; it starts false and flips on each
     * press of the blur button.
     */
    private boolean isBlur;
    private int orderId, toUserId, userId;
    private String msgId, toPortrait, toNickName;
    /**
     * Last state passed to updateHeart; a failed heartbeat reply ends the call only while this is
     * not 4.
     */
    private int orderStatus;
    /**
     * Boxed order id taken from the first successful order heartbeat and handed to the evaluation
     * page; it stays null if no such reply arrived.
     */
    private Integer orderIdForClearing;
    /**
     * Chat message found by msgId; the lookup returns asynchronously, so any status update made
     * before it finishes passes null.
     */
    private IMMessage videoMsg;

    private VoiceChatPresenter voiceChatPresenter;
    /**
     * Both presenters are built at field setup with this activity as their view, so responses come
     * back to the callbacks below.
     */
    private VideoPresenter videoPresenter = new VideoPresenter(this);
    private VideoCallReqPresenter videoCallReqPresenter = new VideoCallReqPresenter(this);

    private List<EnjoyBean.Data> enjoys;
    private GiftAnimation giftAnimation;
    private NewVideoGiftBuyerAdapter buyerAdapter;
    private NewVideoGiftSellerAdapter sellerAdapter;
    private RechargeVideoListAdapter rechargeListAdapter;
    /**
     * One list instance shared with the recharge adapter; replies refill it in place so the
     * adapter, created once, always reads current data.
     */
    private List<RechargeListBean.Data> rechargeDatas = new ArrayList<>();
    /** 充值类型 微信充值：1， 支付宝充值：2 */
    private int rechargeType = 1;
    /**
     * Recharge package chosen when the pay button was pressed; goH5Pay and the WeChat path read
     * its amount after the sign reply returns.
     */
    private RechargeListBean.Data cRechargeListBean;
    private VideoReportAdapter reportAdapter;
    /**
     * Receives Alipay results posted from the background thread in commitAliPayRecharge.
     */
    private ResultHandler aliPayHandler = new ResultHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on and shows the call over the lock screen, so an incoming call can be
        // answered without unlocking first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        setContentView(R.layout.activity_video_call);
        Bundle bundle = getIntent().getExtras();
        // The caller flag defaults to true, so a launch without the extra behaves as an outgoing
        // call.
        isInitiative = bundle.getBoolean("IF_ATIVE", true);
        orderId = bundle.getInt("VIDEO_ORDER");
        msgId = bundle.getString("VIDEO_MSG_ID");
        toUserId = bundle.getInt("toUserId");
        toPortrait = bundle.getString("toPortrait");
        toNickName = bundle.getString("toNickName");
        String toPrice = bundle.getString("toPrice");
        userId = UserDataUtils.getUserId(this);
        // initView must run before setupLocalVideo, which adds its renderer into localView, and
        // before any heartbeat reply writes to the balance views.
        initView(bundle.getString("toUserType"), bundle.getString("toGradeHeadUrl", ""), bundle.getString("toGradeUrl"), toPrice);

        // The price string is parsed here; a null or non-numeric price extra throws
        // NumberFormatException and stops the activity from starting.
        voiceChatPresenter = new VoiceChatPresenter(this, this, Integer.valueOf(toPrice), null);
        // Fetches the chat message for this call so later status texts and the final duration can
        // be written into it.
        NimUtil.queryMessageByUuid(msgId, new NimUtil.QueryCallback() {
            @Override
            public void onSuccess(IMMessage message) {
                videoMsg = message;
                voiceChatPresenter.setIMMsg(message);
            }
        });
        // Both sides mark themselves busy and start ringing before joining; ringing stops
        // elsewhere once the call connects.
        voiceChatPresenter.setUserStateBusy();
        voiceChatPresenter.startPlayRing();
        // Local preview starts before any join, so both sides see themselves on the ringing
        // screen.
        setupLocalVideo();
        // The caller joins now and starts its calling timer; the callee starts its called timer
        // and joins only from the answer button.
        if (isInitiative) {
            joinRoom();
            voiceChatPresenter.startCallingTiming();
        } else {
            voiceChatPresenter.startCalledTiming();
        }
    }

    /**
     * Binds views, fills both the ringing screen and the in-call header with the peer's avatar,
     * name, level and price, and picks the caller or callee variant of each.
     */
    private void initView(String toUserType, String toGradeHead, String toLevel, String toPrice) {
        remoteView = findViewById(R.id.video_remote_view);
        localView = findViewById(R.id.video_local_view);
        remoteMask = findViewById(R.id.video_remote_mask);
        callingLayout = findViewById(R.id.video_calling_layout);
        callTime = findViewById(R.id.video_call_time);
        costDiamond = findViewById(R.id.video_cost_diamond);
        animView = findViewById(R.id.video_anmi_view);
        menuGift = findViewById(R.id.video_menu_gift);
        giftPanel = findViewById(R.id.video_gift_panel);
        buyerGiftRecycler = findViewById(R.id.video_buyer_gift_recycler);
        // Horizontal list, later paged one screen at a time by PagerSnapHelper in
        // attachGiftRecycler.
        buyerGiftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        buyerGiftIndexView = findViewById(R.id.video_gift_index_view);
        userBalance = findViewById(R.id.gift_user_balance);
        sendGiftBtn = findViewById(R.id.send_gift_btn);
        bgmList = findViewById(R.id.video_bgm_list);
        bgmList.setLayoutManager(new LinearLayoutManager(this));

        SimpleDraweeView callingBg = findViewById(R.id.calling_bg_img);
        // The peer's portrait serves as the ringing background and as the mask shown over the
        // remote picture when the peer turns blur on.
        callingBg.setImageURI(toPortrait);
        remoteMask.setImageURI(toPortrait);
        ((CustomStrokeRoundView) findViewById(R.id.calling_user_img)).setAllPic(toUserType, toGradeHead, toPortrait);
        ((CustomStrokeRoundView) findViewById(R.id.video_user_avatar)).setAllPic(toUserType, toGradeHead, toPortrait);
        ((TextView) findViewById(R.id.calling_user_name)).setText(toNickName);
        ((TextView) findViewById(R.id.video_user_name)).setText(toNickName);
        ((SimpleDraweeView) findViewById(R.id.calling_user_level)).setImageURI(toLevel);
        ((SimpleDraweeView) findViewById(R.id.video_user_level)).setImageURI(toLevel);
        ((TextView) findViewById(R.id.calling_user_price)).setText(toPrice);
        ((TextView) findViewById(R.id.video_user_price)).setText(toPrice);
        // 主叫看到价格与花费，被叫看到收入
        findViewById(R.id.calling_price).setVisibility(isInitiative ? View.VISIBLE : View.GONE);
        // The in-call price is shown only to the caller; the callee sees income text in its place,
        // set two lines below.
        findViewById(R.id.video_view_price).setVisibility(isInitiative ? View.VISIBLE : View.GONE);
        // Only the callee gets an answer button; the caller can only hang up while ringing.
        findViewById(R.id.btn_calling_answer).setVisibility(isInitiative ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tips_calling)).setText(isInitiative ? R.string.voice_calling_to_tips : R.string.video_calling_from_tips);
        ((TextView) findViewById(R.id.video_tv_cost_diamond)).setText(isInitiative ? R.string.voice_cost_diamond : R.string.voice_get_diamond);

        // Every id here is handled in onClick; buttons inside the dialogs are registered
        // separately in initRechargePanel and showReportPanel.
        int[] clickIds = {R.id.btn_calling_answer, R.id.btn_calling_hang_up, R.id.video_hang_up, R.id.video_menu_gift,
                R.id.video_blur, R.id.video_report, R.id.send_gift_btn, R.id.gift_go_to_rechrge, R.id.video_gift_view, R.id.video_menu_bgm};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(this);
        }
        // Both dialogs are built up front so rechargeBalance and the recharge recycler exist
        // before the first heartbeat or recharge list reply writes to them.
        initSellerGiftPanel();
        initRechargePanel();
    }

    /**
     * Enables video, sets the client role and binds a local renderer using our own userId, the
     * same uid later passed to joinChannel.
     */
    private void setupLocalVideo() {
        mRtcEngine.enableVideo();
        mRtcEngine.setClientRole(1);
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        // Draws the local surface over the full-screen remote SurfaceView; without this the small
        // preview could be hidden beneath it.
        surfaceView.setZOrderMediaOverlay(true);
        localView.addView(surfaceView);
        // The canvas uid matches the uid used in joinRoom, so the engine links this renderer to
        // the local stream.
        mRtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, 1, userId));
    }

    private void setupRemoteVideo(int uid) {
        // Clears any earlier renderer so a second join replaces the remote picture instead of
        // stacking another surface.
        remoteView.removeAllViews();
        SurfaceView surfaceView = RtcEngine.CreateRendererView(getBaseContext());
        remoteView.addView(surfaceView);
        mRtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, 1, uid));
    }

    /**
     * Both sides use the order id as the channel name, so caller and callee of the same order meet
     * in one channel; userId is our uid in it.
     */
    private void joinRoom() {
        // 频道以订单id命名
        mRtcEngine.joinChannel("YOUR_AGORA_APP_ID", String.valueOf(orderId), "Extra Optional Data", userId);
    }

    /**
     * 对方进入房间：显示对方画面；主叫开始计费
     */
    @Override
    public void onUserJoined(final int uid, int elapsed) {
        // Engine callbacks can arrive off the main thread, so all view changes are posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                isConnected = true;
                callingLayout.setVisibility(View.GONE);
                setupRemoteVideo(uid);
                if (isInitiative) {
                    // Only the caller sends the order heartbeat, with state 3; its
                    // REQUEST_ORDER_HEART reply is what starts the repeating billing heartbeat.
                    sendOrderHeartbeat(3);
                }
                NimUtil.updateVideoMsg(videoMsg, getString(R.string.calling_text));
                // Gifts, music and recharge options are fetched only after the call connects, so a
                // call that never connects makes none of these requests.
                getGiftList();
                videoPresenter.getVideoBGM(new VideoBgmRequest(1, 20), REQUEST_VIDEO_BGM);
                videoPresenter.getRechargeList(new RechargeListRequest(MD5.encryption("huoquchongzhijinelieb"), "1"), REQUEST_RECHARGE_LIST);
            }
        });
    }

    /**
     * The peer leaving for any reason ends the call; the cleanup and duration query happen in
     * onDestroy.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * Losing the engine connection shows a network error and closes; onDestroy still runs the
     * usual teardown.
     */
    @Override
    public void onConnectionLost() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShortMessage(VideoChatActivity.this, R.string.loading_network_error);
                finish();
            }
        });
    }

    /**
     * Handles both the main screen buttons and the buttons inside the recharge and report dialogs,
     * which register this same listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_calling_hang_up:
                // While ringing, the caller writes a cancel text and the callee a hang-up text;
                // both report state 2 to the server before closing.
                NimUtil.updateVideoMsg(videoMsg, getString(isInitiative ? R.string.chat_send_call_msg_cancel : R.string.chat_send_call_msg_hangup));
                updateVideoCallReqState(2);
                finish();
                break;
            case R.id.btn_calling_answer:
                // The callee joins only after video permissions are granted; isConnected is set
                // first, so a refusal event arriving meanwhile is ignored.
                PermissionUtils.checkVideoPermission(this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        isConnected = true;
                        callingLayout.setVisibility(View.GONE);
                        joinRoom();
                        voiceChatPresenter.startAnswerHeart();
                    }
                });
                break;
            // In-call hang-up reports state 2 too, but writes no chat text here; the closing
            // duration query updates the message.
            case R.id.video_hang_up:
                updateVideoCallReqState(2);
                finish();
                break;
            case R.id.video_menu_gift:
                // The caller opens the inline buyer gift panel and hides the gift button; the
                // callee opens the seller dialog instead.
                if (isInitiative) {
                    menuGift.setVisibility(View.GONE);
                    giftPanel.setVisibility(View.VISIBLE);
                } else {
                    sellerGiftPanel.show();
                }
                break;
            case R.id.video_gift_view:
                giftPanel.setVisibility(View.GONE);
                menuGift.setVisibility(View.VISIBLE);
                break;
            // sendGift does nothing unless a gift list has loaded and a gift is selected.
            case R.id.send_gift_btn:
                sendGift();
                break;
            case R.id.gift_go_to_rechrge:
                giftPanel.setVisibility(View.GONE);
                menuGift.setVisibility(View.VISIBLE);
                rechargePanel.show();
                break;
            case R.id.video_blur:
                // 通知对方遮挡自己的画面
                isBlur = !isBlur;
                v.setSelected(isBlur);
                SocketService.getInstance().videoBlur(this, toUserId, orderId, isBlur ? 1 : 0, null);
                break;
            case R.id.video_menu_bgm:
                bgmList.setVisibility(bgmList.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.video_report:
                // Reason list type 1 is requested each time; the reply opens a fresh report panel.
                videoPresenter.reportReasonList(new ReportReasonListRequest(1), REQUEST_REPORT_REASONS);
                break;
            case R.id.video_recharge_wechat:
            case R.id.video_recharge_alipay:
                // The tapped method sets rechargeType to 1 for WeChat or 2 for Alipay and
                // underlines only that method.
                rechargeType = v.getId() == R.id.video_recharge_wechat ? 1 : 2;
                rechargeWechatLine.setVisibility(rechargeType == 1 ? View.VISIBLE : View.INVISIBLE);
                rechargeAlipayLine.setVisibility(rechargeType == 2 ? View.VISIBLE : View.INVISIBLE);
                break;
            case R.id.recharge_money_btn:
                rechargePanel.dismiss();
                // The dialog closes first; if the recharge list has not loaded or nothing is
                // selected, no sign request is sent.
                cRechargeListBean = rechargeListAdapter == null ? null : rechargeListAdapter.getSelectData();
                if (cRechargeListBean != null) {
                    String money = String.valueOf(cRechargeListBean.rechargeMoney);
                    if (rechargeType == 1) {
                        // The key is an MD5 of a fixed prefix joined to the amount as text; for an
                        // amount of 30 the input is the WeChat prefix followed by "30".
                        videoPresenter.getWeChatSign(new WeChatSignRequest(MD5.encryption("huoaquaweixinachongz" + money), "1", money, ""), REQUEST_WECHAT_SIGN);
                    } else {
                        videoPresenter.getAlipaySign(new AlipaySignRequest(MD5.encryption("huoaquazhifubaoachongz" + money), "1", money, ""), REQUEST_ALIPAY_SIGN);
                    }
                }
                break;
            case R.id.video_report_commit:
                // reportAdapter is set here because this button exists only inside the panel built
                // with it; without a selected reason the panel stays open.
                ReportReasonBean.Data reason = reportAdapter.getSelectData();
                if (reason != null) {
                    reportPanel.dismiss();
                    reportVideo(reason.reason);
                }
                break;
        }
    }

    /**
     * Seller gift dialog for the callee; its recycler pages horizontally like the buyer one and
     * gets its adapter when the gift list arrives.
     */
    private void initSellerGiftPanel() {
        sellerGiftPanel = new CustomBottomDialog(this, R.layout.layout_video_gift_seller, R.style.BeautyPanelStyle);
        sellerGiftRecycler = sellerGiftPanel.findViewById(R.id.video_seller_gift_recycler);
        sellerGiftRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        sellerGiftIndexView = sellerGiftPanel.findViewById(R.id.video_seller_gift_index_view);
    }

    /**
     * Builds the recharge dialog, binds its method buttons and pay button to onClick and lays out
     * packages three per row.
     */
    private void initRechargePanel() {
        rechargePanel = new CustomBottomDialog(this, R.layout.layout_video_recharge, R.style.BeautyPanelStyle);
        rechargeRecycler = rechargePanel.findViewById(R.id.video_recharge_recycler);
        rechargeBalance = rechargePanel.findViewById(R.id.video_recharge_balance);
        rechargeWechatLine = rechargePanel.findViewById(R.id.video_recharge_wechat_line);
        rechargeAlipayLine = rechargePanel.findViewById(R.id.video_recharge_alipay_line);
        rechargeMoneyBtn = rechargePanel.findViewById(R.id.recharge_money_btn);
        rechargePanel.findViewById(R.id.video_recharge_wechat).setOnClickListener(this);
        rechargePanel.findViewById(R.id.video_recharge_alipay).setOnClickListener(this);
        rechargeMoneyBtn.setOnClickListener(this);
        rechargeRecycler.addItemDecoration(new SpacesItemDecoration(10, 10, 10, 10));
        rechargeRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Tapping the selected package again clears the choice to -1; the pay button is enabled
        // with the active background only while one is chosen.
        rechargeRecycler.addOnItemTouchListener(new OnRecyclerItemClickListener(rechargeRecycler) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                int position = vh.getLayoutPosition();
                // rechargeListAdapter is set only by the recharge list reply, and no rows exist
                // before it arrives to be tapped.
                rechargeListAdapter.setSelectIndex(rechargeListAdapter.getSelectIndex() == position ? -1 : position);
                rechargeListAdapter.notifyDataSetChanged();
                boolean selected = rechargeListAdapter.getSelectIndex() != -1;
                rechargeMoneyBtn.setEnabled(selected);
                rechargeMoneyBtn.setBackground(getDrawable(selected ? R.drawable.video_gift_send_btn_bg : R.drawable.video_gift_send_btn_un_bg));
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
            }
        });
    }

    /**
     * Builds a new report dialog for each reasons reply; tapping a row only marks it, and sending
     * happens on the commit button.
     */
    private void showReportPanel(List<ReportReasonBean.Data> reasons) {
        reportPanel = new CustomBottomDialog(this, R.layout.dialog_video_report, R.style.BeautyPanelStyle);
        ListView listView = reportPanel.findViewById(R.id.video_report_list);
        reportAdapter = new VideoReportAdapter(this, reasons);
        listView.setAdapter(reportAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                reportAdapter.setSelectIndex(position);
            }
        });
        reportPanel.findViewById(R.id.video_report_commit).setOnClickListener(this);
        reportPanel.show();
    }

    @Override
    public void getGiftList() {
        videoPresenter.getGiftList(new VideoRequest(), REQUEST_GIFT_LIST);
    }

    @Override
    public void sendGift() {
        // Sends sender, receiver and gift id as strings; the animation plays only after the reply
        // confirms it.
        if (buyerAdapter != null && buyerAdapter.getSelectItem() != null) {
            VideoRequest request = new VideoRequest(userId + "", toUserId + "", buyerAdapter.getSelectItem().id + "");
            videoPresenter.sendGift(request, REQUEST_SEND_GIFT);
        }
    }

    /**
     * 内容审核上传凭证
     */
    @Override
    public void getOOSToken() {
        // Requests the upload policy used for content checks; the reply has no case in
        // loadDataSucceed.
        videoPresenter.getpolicy(new PolicyRequest(), REQUEST_POLICY);
    }

    /**
     * 开始计费（主叫在对方进入房间后）
     */
    @Override
    public void sendOrderHeartbeat(int state) {
        // Carries the session with the order id and state, so the server can charge this order for
        // this user.
        OrderHeartBeatRequest request = new OrderHeartBeatRequest(userId, String.valueOf(orderId), state, UserDataUtils.getSession(this));
        videoPresenter.sendOrderHeartbeat(request, REQUEST_ORDER_HEART);
    }

    /**
     * 举报对方：理由与当前画面截图
     */
    @Override
    public void reportVideo(String reason) {
        // Draws the whole window into an RGB_565 bitmap of its current size and writes it as JPEG
        // quality 80 into the cache folder.
        View decor = getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.RGB_565);
        decor.draw(new Canvas(bitmap));
        // The file name depends only on the order id, so a second report of the same call
        // overwrites the first image.
        File file = new File(getCacheDir(), "report_" + orderId + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
            // If writing the image fails the report is dropped and nothing is sent.
            return;
        }
        videoPresenter.reportVideo(new VideoRequest(orderId, userId, toUserId, reason, file.getPath()), REQUEST_REPORT);
    }

    @Override
    public void loadDataSucceed(int requestCode, Object response) {
        switch (requestCode) {
            case REQUEST_GIFT_LIST:
                // Builds the animation helper from the full list, then only the adapter for this
                // side's role, leaving the other adapter null.
                EnjoyBean enjoyBean = (EnjoyBean) response;
                enjoys = enjoyBean.dataCollection;
                giftAnimation = new GiftAnimation(this, enjoys);
                if (isInitiative) {
                    buyerAdapter = new NewVideoGiftBuyerAdapter(this, enjoys, sendGiftBtn, buyerGiftIndexView);
                    attachGiftRecycler(buyerGiftRecycler, buyerAdapter);
                } else {
                    sellerAdapter = new NewVideoGiftSellerAdapter(this, enjoys, sellerGiftIndexView);
                    attachGiftRecycler(sellerGiftRecycler, sellerAdapter);
                }
                break;
            case REQUEST_SEND_GIFT:
                // Codes below 10000 count as success and animate the gift still selected; 13004
                // opens the recharge prompt; any other code is ignored.
                int giftCode = ((BaseBean) response).resultCode;
                if (giftCode < 10000) {
                    showBuyerAnim(buyerAdapter.getSelectItem());
                } else if (giftCode == 13004) {
                    showRechargeTips(getString(R.string.video_recharge_13004));
                }
                break;
            case REQUEST_RECHARGE_LIST:
                // Refills the shared list in place; the adapter is created on the first reply only
                // and later just notified.
                rechargeDatas.clear();
                rechargeDatas.addAll(((RechargeListBean) response).dataCollection);
                if (rechargeListAdapter == null) {
                    rechargeListAdapter = new RechargeVideoListAdapter(this, rechargeDatas);
                    rechargeRecycler.setAdapter(rechargeListAdapter);
                }
                rechargeListAdapter.notifyDataSetChanged();
                break;
            case REQUEST_VIDEO_BGM:
                VideoBGMBean bgmBean = (VideoBGMBean) response;
                // A new music adapter is set on each reply; tapping an item starts its download
                // with progress shown on that row.
                if (bgmBean.dataCollection != null) {
                    VideoBGMAdapter bgmAdapter = new VideoBGMAdapter(bgmBean.dataCollection, this);
                    bgmAdapter.setmOnItemClickListener(new VideoBGMAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, VideoBGMBean.Data data) {
                            downloadBgm(view, data);
                        }
                    });
                    bgmList.setAdapter(bgmAdapter);
                }
                break;
            case REQUEST_ORDER_HEART:
                VideoHeartBean videoHeartBean = (VideoHeartBean) response;
                // 1701 with data means billing began: keep the order id for evaluation, show
                // balance and cost, start repeating heartbeats; otherwise the call ends unless
                // status is 4.
                if (videoHeartBean.resultCode == 1701 && videoHeartBean.dataCollection != null) {
                    orderIdForClearing = videoHeartBean.dataCollection.orderId;
                    updateGiftPanelBalance(videoHeartBean.dataCollection.buyerMoney);
                    updateDiamond(videoHeartBean.dataCollection.totalFee);
                    voiceChatPresenter.startCallingHeart();
                } else if (orderStatus != 4) {
                    updateVideoCallReqState(2);
                    finish();
                }
                break;
            case UPDATE_HEART:
                // 1701 updates balance and figure; 17007 does so and shows the minutes left in a
                // recharge prompt; any other code ends the call unless status is 4.
                HeartBean heartBean = (HeartBean) response;
                if (heartBean.resultCode == 1701 && heartBean.dataCollection != null) {
                    updateGiftPanelBalance("" + heartBean.dataCollection.getBuyerMoney());
                    // The caller sees total cost and the callee its income, matching the labels
                    // chosen in initView.
                    updateDiamond("" + (isInitiative ? heartBean.dataCollection.totalFee : heartBean.dataCollection.sellerIncome));
                } else if (heartBean.resultCode == 17007 && heartBean.dataCollection != null) {
                    // 余额只够几分钟，提示充值
                    updateGiftPanelBalance("" + heartBean.dataCollection.getBuyerMoney());
                    updateDiamond("" + (isInitiative ? heartBean.dataCollection.totalFee : heartBean.dataCollection.sellerIncome));
                    showRechargeTips(String.format(getString(R.string.video_beat), "" + heartBean.dataCollection.getMinutes()));
                } else if (heartBean.resultCode != 1701 && heartBean.resultCode != 17007 && orderStatus != 4) {
                    updateVideoCallReqState(2);
                    finish();
                }
                break;
            case REQUEST_WECHAT_SIGN:
                commitWeChatRecharge((WeChatSignBean) response);
                break;
            case REQUEST_ALIPAY_SIGN:
                commitAliPayRecharge((AlipaySignBean) response);
                break;
            case REQUEST_REPORT_REASONS:
                ReportReasonBean reasonBean = (ReportReasonBean) response;
                if (reasonBean.dataCollection != null) {
                    showReportPanel(reasonBean.dataCollection);
                }
                break;
            case REQUEST_REPORT:
                ToastUtil.showShortMessage(this, R.string.report_profile_report_succeed);
                break;
            case REQUEST_CLEARING_VIDEO:
                CallMsgTimeBean callMsgTimeBean = (CallMsgTimeBean) response;
                // Only a 1104 reply with a positive duration writes it into the chat message, and
                // only the caller then goes to the clearing page.
                if (callMsgTimeBean.resultCode == 1104 && callMsgTimeBean.dataCollection != null && callMsgTimeBean.dataCollection > 0) {
                    voiceChatPresenter.updateIMOnClose(callMsgTimeBean.dataCollection);
                    if (isInitiative) {
                        voiceChatPresenter.skipClearPage();
                    }
                }
                // Presenter teardown runs for every duration reply, successful or not, because
                // onDestroy deferred it to this point.
                voiceChatPresenter.onDestory();
                break;
        }
    }

    /**
     * 下载背景音乐，进度显示在点中的条目上
     */
    private void downloadBgm(View item, VideoBGMBean.Data data) {
        // Remembers this row's progress bar for onBgmProgress; starting another download moves
        // progress to the new row.
        bgmBar = item.findViewById(R.id.video_bgm_bar);
        Intent intent = new Intent(this, CustomIntentService.class);
        intent.putExtra(CustomIntentService.PARAM_URL, data.url);
        intent.putExtra(CustomIntentService.PARAM_NAME, data.name);
        startService(intent);
    }

    /**
     * When scrolling stops, the last visible position goes to the adapter so its page indicator
     * follows; the snap helper keeps whole pages aligned.
     */
    private void attachGiftRecycler(final RecyclerView recyclerView, final RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int last = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    if (adapter instanceof NewVideoGiftBuyerAdapter) {
                        ((NewVideoGiftBuyerAdapter) adapter).setIndexView(last);
                    } else {
                        ((NewVideoGiftSellerAdapter) adapter).setIndexView(last);
                    }
                }
            }
        });
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
    }

    private void commitWeChatRecharge(WeChatSignBean bean) {
        // Only 1003 proceeds; a non-blank url sends payment to the web page instead of the WeChat
        // SDK.
        if (bean.resultCode != 1003) {
            return;
        }
        if (bean.dataCollection.url != null && bean.dataCollection.url.trim().length() > 0) {
            goH5Pay(1, bean.dataCollection.url);
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        // The app id from the sign reply is stored on the application object and registered before
        // building the request.
        MyApplication.getContext().setWechatPayAppID(bean.dataCollection.appid);
        api.registerApp(bean.dataCollection.appid);
        PayReq payReq = new PayReq();
        payReq.appId = bean.dataCollection.appid;
        payReq.partnerId = bean.dataCollection.partnerid;
        payReq.packageValue = "Sign=WXPay";
        payReq.prepayId = bean.dataCollection.prepayid;
        payReq.nonceStr = bean.dataCollection.noncestr;
        payReq.timeStamp = bean.dataCollection.timestamp;
        payReq.sign = bean.dataCollection.sign;
        // The chosen amount is stored statically on the WeChat result activity before the request
        // is sent.
        WXPayEntryActivity.money = cRechargeListBean.rechargeMoney;
        api.sendReq(payReq);
    }

    private void commitAliPayRecharge(final AlipaySignBean bean) {
        // 1019 carries a web page url in dataCollection and opens the web recharge; any other
        // non-1003 code stops silently.
        if (bean.resultCode != 1003) {
            // 1019：去H5页面充值
            if (bean.resultCode == 1019) {
                goH5Pay(0, bean.dataCollection);
            }
            return;
        }
        // PayTask.payV2 blocks until payment ends, so it runs on a new thread and posts its result
        // to aliPayHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = aliPayHandler.obtainMessage(ResultHandler.SDK_PAY_FLAG);
                msg.obj = new PayTask(VideoChatActivity.this).payV2(bean.dataCollection, true);
                aliPayHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * H5 充值页，payType 1 微信 0 支付宝
     */
    private void goH5Pay(int payType, String url) {
        // Builds the pay info for the web page from the chosen amount: payType 1 is WeChat, 0
        // Alipay, and the key is built like the sign request keys.
        int money = cRechargeListBean.rechargeMoney;
        JSONObject payInfo = new JSONObject();
        try {
            payInfo.put("payType", payType);
            payInfo.put("money", money);
            payInfo.put("type", "1");
            payInfo.put("configId", "");
            payInfo.put("channel", StringUtils.getChannel(this));
            payInfo.put("packageName", getPackageName());
            payInfo.put("key", MD5.encryption((payType == 1 ? "huoaquaweixinachongz" : "huoaquazhifubaoachongz") + money));
            // Only WeChat payments carry the url in the JSON and as referer; the page address is
            // always url plus "#/recharge".
            if (payType == 1) {
                payInfo.put("url", url);
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the page still opens with whatever fields were added.
            e.printStackTrace();
        }
        Intent intent = new Intent(this, RechargeWebViewActivity.class);
        intent.putExtra(RechargeWebViewActivity.TITLE, getString(R.string.video_recharge_goto));
        intent.putExtra(RechargeWebViewActivity.WEB_URL, url + "#/recharge");
        intent.putExtra(RechargeWebViewActivity.PAY_INFO, payInfo.toString());
        if (payType == 1) {
            intent.putExtra(RechargeWebViewActivity.PAY_REFERER, url);
        }
        startActivity(intent);
    }

    @Override
    public void updateGiftPanelBalance(String balance) {
        // The same balance text goes to the buyer gift panel and the recharge dialog so the two
        // never differ.
        userBalance.setText(balance);
        rechargeBalance.setText(balance);
    }

    @Override
    public void updateDiamond(String diamond) {
        costDiamond.setText(diamond);
    }

    @Override
    public void updateHeart(int heartbeat) {
        // The state is saved before sending, so the UPDATE_HEART reply tests orderStatus against
        // the state it was sent with.
        orderStatus = heartbeat;
        videoCallReqPresenter.updateHeartReq(new HeartRequest(this, String.valueOf(orderId), heartbeat, 1), UPDATE_HEART);
    }

    @Override
    public void updateCallTime(long time) {
        // Minutes and seconds from total seconds: 125 gives 02:05, and 6000, above the limit,
        // gives 100:00.
        callTime.setText(String.format(time > NINETY_NINE_TIME ? "%03d:%02d" : "%02d:%02d", time / 60, time % 60));
    }

    @Override
    public void updateVideoCallReqState(int state) {
        // Reports this order's state to the server; the trailing 1 is the same order type
        // onVideoCallEvent accepts.
        VideoCallRequest request = new VideoCallRequest(this, toUserId, orderId, msgId, state, 1);
        videoCallReqPresenter.callVideoReq(request, CALL_VIDEO_REQ);
    }

    @Override
    public void skipClearingPage() {
        // orderIdForClearing may still be null if no order heartbeat succeeded.
        EvaluateActivity.skipActivity(this, orderIdForClearing, toUserId, orderId);
        finish();
    }

    @Override
    public void showBuyerAnim(EnjoyBean.Data data) {
        // Finds the gift by id in the loaded list, because received gifts carry only an id and the
        // animation helper needs its position.
        for (int position = 0; position < enjoys.size(); position++) {
            EnjoyBean.Data enjoy = enjoys.get(position);
            if (enjoy.id != data.id) {
                continue;
            }
            // An SVGA file takes precedence over the built-in effects.
            if (enjoy.svgFileUrl != null && enjoy.svgFileUrl.length() > 0) {
                SVGAAnimation.startAnim(this, animView, enjoy);
                return;
            }
            GiftAnimation.GiftAnimListener listener = new GiftAnimation.GiftAnimListener() {
                @Override
                public void onEnd() {
                }
            };
            // actionCode 1 to 5 pick set effects, and any other code falls back to initAnim1;
            // every effect gets 20 and the list position.
            switch (enjoy.actionCode) {
                case 1:
                    giftAnimation.initAnim4(animView, 20, position, listener);
                    break;
                case 2:
                    giftAnimation.initAnim3(animView, 20, position, listener);
                    break;
                case 3:
                    giftAnimation.initAnim2(animView, 20, position, listener);
                    break;
                case 4:
                    giftAnimation.initAnim5(animView, 20, position, listener);
                    break;
                case 5:
                    giftAnimation.initAnim6(animView, 20, position, listener);
                    break;
                default:
                    giftAnimation.initAnim1(animView, 20, position, listener);
                    break;
            }
            // Only the first matching gift animates; an id not in the list shows nothing.
            return;
        }
    }

    @Override
    public void showAlertDialog(String message) {
        // A new confirm dialog is created for each message; its button just closes it.
        final CustomAlertDialog dialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
        ((TextView) dialog.findViewById(R.id.confirm_content)).setText(message);
        dialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void showRechargeTips(String tips) {
        // Built once and reused; later prompts only replace the text, and the confirm button opens
        // the recharge dialog.
        if (tipDialog == null) {
            tipDialog = new CustomAlertDialog(this, R.layout.layout_operater_dialog);
            tipContent = tipDialog.findViewById(R.id.operator_content);
            ((TextView) tipDialog.findViewById(R.id.operator_confirm)).setText(R.string.video_recharge_goto);
            tipDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                }
            });
            tipDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipDialog.dismiss();
                    rechargePanel.show();
                }
            });
        }
        tipContent.setText(tips);
        tipDialog.show();
    }

    /**
     * 对方开关了画面遮挡
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBlurEvent(BlurEvent event) {
        // Type 1 shows the portrait mask over the peer's picture, and any other value hides it.
        remoteMask.setVisibility(event.getType() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 被叫拒绝接听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAnswerRequestEvent(AnswerRequestEvent event) {
        // Only matters before connection; after that, or when the type is 1, it is ignored.
        if (!isConnected && event.getType() != 1) {
            NimUtil.updateVideoMsg(videoMsg, getString(R.string.chat_receive_call_msg_hangup));
            finish();
        }
    }

    /**
     * 对方挂断或未接听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallEvent(VideoCallEvent event) {
        // Events for other orders or order types are ignored; every event that passes ends the
        // call.
        if (event.getOrderType() != 1 || event.getOrderId() != orderId) {
            return;
        }
        // Type 3 records a missed call; type 2 before connection records hang-up for the caller or
        // cancel for the callee.
        if (event.getType() == 3) {
            NimUtil.updateVideoMsg(videoMsg, getString(R.string.chat_receive_call_msg_miss_call));
        } else if (event.getType() == 2 && !isConnected) {
            NimUtil.updateVideoMsg(videoMsg, getString(isInitiative ? R.string.chat_receive_call_msg_hangup : R.string.chat_receive_call_msg_cancel));
        }
        finish();
    }

    /**
     * 被叫收到礼物
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(GiftEvent event) {
        JSONObject json = event.getJsonObject();
        // Only the callee reacts, and only after the gift list has loaded and when the payload
        // names a gift.
        if (isInitiative || enjoys == null || !json.has("gratuityConfigId")) {
            return;
        }
        // A stub holding just the id is enough, because showBuyerAnim matches by id and reads the
        // rest from the loaded list.
        EnjoyBean.Data gift = new EnjoyBean.Data();
        gift.id = json.optInt("gratuityConfigId");
        showBuyerAnim(gift);
        sellerAdapter.setGiftNum(gift);
        if (json.has("sellerIncome")) {
            // The callee's income figure comes from the event when present, ahead of the next
            // heartbeat.
            updateDiamond("" + json.optInt("sellerIncome"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBgmProgress(OnProgressEvent event) {
        // Moves the bar of the row whose download started last.
        bgmBar.setProgress(event.progress);
    }

    /**
     * 背景音乐下载完成：混入通话声音，循环播放
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBgmDownloaded(OnCompleteEvent event) {
        if (event.file != null) {
            // Mixes the file into the sent audio without replacing the microphone, and -1 makes it
            // loop until stopped.
            mRtcEngine.startAudioMixing(event.file.getPath(), false, false, -1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeSucceed(PaySuccessEvent event) {
        ToastUtil.showShortMessage(this, R.string.recharge_succeed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRechargeFailed(PayFailedEvent event) {
        ToastUtil.showShortMessage(this, R.string.recharge_failed);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键不结束通话，只能挂断
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * prepareRequest, loadDataError and loadCompleted are empty, so a failed request changes
     * nothing here.
     */
    @Override
    public void prepareRequest(int requestCode) {
    }

    @Override
    public void loadDataError(int requestCode, Throwable t) {
    }

    @Override
    public void loadCompleted(int requestCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves the channel and closes the presenter before deciding how to finish its teardown.
        mRtcEngine.leaveChannel();
        voiceChatPresenter.close();
        // Offline, the presenter is torn down at once; online and connected, teardown waits for
        // the duration reply; online but never connected skips this.
        if (!NetWorkUtils.checkNetWorkStatus(this)) {
            voiceChatPresenter.onDestory();
        } else if (isConnected) {
            // 查询本次通话时长，更新云信消息，主叫进入评价页
            String self = String.valueOf(userId);
            // Our id goes in the first field for the caller and in the second for the callee, with
            // the other left empty.
            videoCallReqPresenter.getCallMsgTime(new CallTimeRequest(isInitiative ? self : "", isInitiative ? "" : self,
                    String.valueOf(orderId)), REQUEST_CLEARING_VIDEO);
        }
    }

    @Override
    public void unSubscribe() {
        // Releases both presenters' pending subscriptions so late replies no longer reach this
        // activity.
        videoCallReqPresenter.unSubscribe();
        videoPresenter.unSubscribe();
    }
}
