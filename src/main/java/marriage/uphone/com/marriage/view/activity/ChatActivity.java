/*
 * Runs a one-to-one chat screen on the NIM SDK: it loads history in pages of 20, shows the peer's
 * incoming messages, and sends text, voice, image and video messages. It also sends gifts, starts
 * paid video calls and drives the phone-binding dialogs. Outgoing messages are first appended to
 * imMessagesList, which backs the adapter, and to the setoutMsgList queue. sendMsg then asks the
 * presenter for an IM order, and the answer in loadDataSucceed either sends or rejects the head of
 * that queue. Gifts first go through a socket acknowledgement; the result then becomes either a
 * sent custom message or a locally stored combo message plus a custom notification. The SDK
 * observers are registered in initData and removed in onDestroy, and all of them write into the
 * same message list.
 */
package marriage.uphone.com.marriage.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.awen.photo.photopick.controller.PhotoPagerConfig;
import com.facebook.drawee.view.SimpleDraweeView;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;
import com.netease.nimlib.sdk.media.record.AudioRecorder;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.AttachmentProgress;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.yongchun.library.view.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.adapter.ChatMsgAdapter;
import marriage.uphone.com.marriage.adapter.NewGiftAdapter;
import marriage.uphone.com.marriage.anim.GiftAnimation;
import marriage.uphone.com.marriage.anim.SVGAAnimation;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.base.BaseActivity;
import marriage.uphone.com.marriage.base.BaseBean;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.bean.SmsBean;
import marriage.uphone.com.marriage.bean.UserMoneyBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.cptr.PtrClassicFrameLayout;
import marriage.uphone.com.marriage.cptr.PtrDefaultHandler;
import marriage.uphone.com.marriage.cptr.PtrFrameLayout;
import marriage.uphone.com.marriage.emitter.SocketAck;
import marriage.uphone.com.marriage.emoji.ChatEmoji;
import marriage.uphone.com.marriage.emoji.FaceAdapter;
import marriage.uphone.com.marriage.emoji.FaceConversionUtil;
import marriage.uphone.com.marriage.emoji.ViewPagerAdapter;
import marriage.uphone.com.marriage.event.BossInformEvent;
import marriage.uphone.com.marriage.event.LogoutEvent;
import marriage.uphone.com.marriage.event.VideoEndEvent;
import marriage.uphone.com.marriage.presenter.ChatPresenter;
import marriage.uphone.com.marriage.request.BindPhoneRequest;
import marriage.uphone.com.marriage.request.CreateImOrderRequest;
import marriage.uphone.com.marriage.request.CreateOrderRequest;
import marriage.uphone.com.marriage.request.GetUserMoneyRequest;
import marriage.uphone.com.marriage.request.SmsRequest;
import marriage.uphone.com.marriage.request.VideoRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.DateUtil;
import marriage.uphone.com.marriage.utils.FunctionUtil;
import marriage.uphone.com.marriage.utils.GsonUtil;
import marriage.uphone.com.marriage.utils.InputMethodUtils;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.PermissionUtils;
import marriage.uphone.com.marriage.utils.PopupWindowTools;
import marriage.uphone.com.marriage.utils.RemarksUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.TimeCount;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.TrackEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.inf.IChatView;
import marriage.uphone.com.marriage.widget.ChatEditText;
import marriage.uphone.com.marriage.widget.CustomAlertDialog;
import marriage.uphone.com.marriage.widget.CustomAttachment;
import marriage.uphone.com.marriage.widget.CustomBottomDialog;
import marriage.uphone.com.marriage.widget.CustomTitleView;
import marriage.uphone.com.marriage.widget.RoundFileProgressBar;
import marriage.uphone.com.marriage.widget.wheel.ChatTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 聊天
 */
public class ChatActivity extends BaseActivity implements IChatView, View.OnClickListener, ChatMsgAdapter.OnItemClickListener,
        ChatMsgAdapter.OnRecyclerViewItemLongClickListener, AdapterView.OnItemClickListener {

    /**
     * Log tag used by most Log.e calls in this activity.
     */
    public static final String TAG = "****ChatActivity";

    /**
     * Maximum recording length in seconds. It is passed to AudioRecorder as the duration limit and
     * is also the divisor that turns elapsed seconds into the 0–100 progress value.
     */
    private static int MAX_VOICE = 60;
    /**
     * Intent extra keys read once in getChatData; CHAT_ID falls back to -1 when absent, the other
     * values to null.
     */
    public static final String CHAT_ID = "CHAT_ID";
    public static final String CHAT_NICK_NAME = "CHAT_NICK_NAME";
    public static final String CHAT_YUNXIN_ID = "CHAT_YUNXIN_ID";
    public static final String CHAT_PORTRAIT = "CHAT_PORTRAIT";
    public static final String CHAT_GRADE_HEAD_URL = "CHAT_GRADE_HEAD_URL";
    public static final String CHAT_USERTYPE="CHAT_USERTYPE";
    /**
     * Extra key for the recorded video's cover image, also reused as the local-extension key that
     * keeps that cover path on an outgoing video message.
     */
    public static final String COVER_PATH="coverpath";
    /**
     * Grade-head URLs of the peer and of the local user; they go into the peer and self profile
     * maps and into gift message extensions.
     */
    private String chatGradeHead;
    private String userGradeHead;
    /**
     * 对方信息
     */
    private int chatId;
    /**
     * chatYunxinId is the NIM account of the peer and serves as the P2P session id for every
     * query, send, receipt and unread-count call below.
     */
    private String chatNickName, chatYunxinId, chatPortrait;
    private String chatUserType;
    /**
     * 本人信息
     */
    private int userId;
    private String userNickName, userYunxinId, userPortrait;
    private int userType;

    /**
     * Assigned in initData from SocketService.getInstance() and used by sendAllGift to emit the
     * gift request.
     */
    private SocketService socketService;

    /**
     * 礼物列表
     */
    private List<EnjoyBean.Data> enjoys = new ArrayList<>();
    /**
     * aMap holds the local user's profile with ids as strings. setIMMessage attaches it as the
     * remote extension of every sent message, and sendCombo sends it as "userinfo". localMap holds
     * the same fields for the peer and is written to shared preferences under chatYunxinId.
     */
    private Map aMap = null;
    private Map localMap = null;
    /**
     * The presenter reports back through loadDataSucceed and loadDataError, tagged with the
     * REQUEST_* code passed in each call.
     */
    private ChatPresenter chatPresenter = new ChatPresenter(this);
    private RecyclerView chat_gift_recycler;
    private NewGiftAdapter newGiftAdapter = null;
    /**
     * Index into faceAdapters of the emoji page on screen. It equals the ViewPager page minus one
     * because page 0 is a blank padding view.
     */
    private int current = 0;
    private CustomTitleView chatTitle;

    /**
     * Per-user flag stored under the key userId+"ifFree". It is loaded in initView and set to true
     * when the user confirms the message price dialog.
     */
    private boolean ifFree = false;

    private ChatEditText chatText;
    private TextView chatSendMsg;
    private RecyclerView chatRecyclerView;
    private ImageView chatVoiceBtn, chatKeyboardBtn;
    private ChatTextView chatVoiceViewBtn;
    private View chatVoiceAnim, chatCamera, chatPhoto, chatGift, chatVideo;
    private TextView voiceAnimTime;
    private RoundFileProgressBar voiceProgressBar;
    private TextView voiceAnimCancel;
    private LinearLayoutManager linearLayoutManager;

    /**
     * 礼物
     */
    private GiftAnimation giftAnimation;
    private RelativeLayout animLayout;
    /**
     * Frame animation of the voice bubble icon that is currently playing. playVoice replaces it on
     * each tap, and animHandler starts or stops it.
     */
    private AnimationDrawable animationDrawable2;


    /**
     * Runs on the main looper because the handler is created while the activity object is built.
     * what == 0 starts the voice icon animation. Any other value stops a running animation and
     * puts the static frame back, chosen by whether voiceView is the sent or the received icon.
     */
    private Handler animHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (animationDrawable2 != null) {
                    animationDrawable2.start();
                }
            } else {
                if (animationDrawable2 != null && animationDrawable2.isRunning()) {
                    animationDrawable2.stop();
                    if (voiceView.getId() == R.id.chat_send_msg_voice_icon) {
                        voiceView.setImageResource(R.drawable.send_message_voice_b3);
                    }

                    if (voiceView.getId() == R.id.chat_receive_msg_voice_icon) {
                        voiceView.setImageResource(R.drawable.receive_message_voice_a3);
                    }
                }
            }
        }
    };

    /**
     * Receives one tick per second from recordRunnable while a recording is in progress. It shows
     * elapsed seconds and fills the round progress bar.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                long time = System.currentTimeMillis() - voiceTimeStart;
                voiceAnimTime.setText(DateUtil.formatDate(time, "ss"));
                // Integer math: 15 000 ms gives 15 s, times 100 is 1500, divided by MAX_VOICE 60
                // gives 25 percent. At the 60 s limit the value reaches 100.
                int pro = (int) ((time / 1000) * 100) / MAX_VOICE;
                Log.e(TAG, "pro:" + pro);
                voiceProgressBar.setProgress(pro);
            }
        }
    };
    /**
     * Runs on a plain thread started by startRecord and sleeps one second between ticks. After
     * ifStartRecord is cleared it may still post one final tick before the loop ends.
     */
    private Runnable recordRunnable = new Runnable() {
        @Override
        public void run() {
            while (ifStartRecord) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        }
    };

    /**
     * 下拉加载更早的消息
     */
    PtrDefaultHandler ptrDefaultHandler = new PtrDefaultHandler() {
        // Pull-down handler for loading older history.
        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // The oldest loaded message is the anchor for querying older ones. With nothing
            // loaded, an empty text message for the session acts as the anchor, so the query
            // starts from the newest stored message.
            IMMessage msg = imMessagesList.size() > 0 ? imMessagesList.get(0) :
                    MessageBuilder.createTextMessage(chatYunxinId, SessionTypeEnum.P2P, "");
            // false keeps the list near the current position instead of jumping to the bottom
            // after older messages are prepended.
            queryMessageList(msg, false);
        }
    };

    /**
     * Views of the bind-phone bottom dialog. showBindDialog creates and assigns them on its first
     * call, so the code that reads them works only after that.
     */
    private CustomBottomDialog bindPhoneDialog;
    private TextView chatSendGiftBtn;
    private Button mGetSmsCode, mBindCommit;
    private EditText mInputPhoneNum, mInputVerificationCode;
    private TextView bindTips;
    /**
     * Sixty-second countdown on the SMS button, created on first use and restarted for every new
     * code.
     */
    private TimeCount timeCount;

    /**
     * Written on the main thread and read by the recording thread's loop; clearing it ends the
     * tick loop.
     */
    private boolean ifStartRecord = false;
    private long voiceTimeStart = 0;

    /**
     * Backing list shared with ChatMsgAdapter, ordered oldest first. Every add or remove must be
     * followed by notifyDataSetChanged for the screen to match.
     */
    private List<IMMessage> imMessagesList = new ArrayList<>();
    private LinearLayout giftView;
    /**
     * Combo count per message uuid. When an entry exists, the combo logic prefers it over the
     * comboNum stored in the message's local extension.
     */
    private Map<String, Integer> giftNum = new HashMap<>();

    /**
     * Request codes that tell presenter callbacks apart in loadDataSucceed and loadDataError.
     */
    private static final int REQUEST_SELECT_IMG = 1;
    private static final int REQUEST_SELECT_VIDEO = 2;
    private static final int REQUEST_GIFT_LIST = 3;
    private static final int REQUEST_CREATE_ORDER = 4;
    private static final int REQUEST_CREATE_IM_ORDER = 5;
    private static final int REQUEST_GET_USER_MONEY = 6;
    private static final int REQUEST_BIND_PHONE = 8;
    private static final int REQUEST_BIND_CODE = 7;
    private static final int REQUEST_BIND_CODE_2 = 16;
    private static final int REQUEST_BIND_PHONE_2 = 17;


    private RelativeLayout faceChoose;
    private ViewPager faceContains;
    private LinearLayout faceImage;

    /**
     * One FaceAdapter per emoji page. pageViews holds a blank view at each end around one GridView
     * per page, and pointViews holds one indicator dot per entry of pageViews.
     */
    private List<FaceAdapter> faceAdapters;
    private List<List<ChatEmoji>> emojis;
    private ArrayList<View> pageViews;

    private ArrayList<ImageView> pointViews;

    /**
     * Created by recording() during initData; the voice button and onPause call completeRecord on
     * it.
     */
    private AudioRecorder recorder = null;
    private AudioPlayer audioPlayer = null;

    /**
     * Queue of outgoing messages waiting for the IM order result. Each create* method appends to
     * it, and only the head, index 0, is sent, rejected or marked failed by sendIMMessage,
     * loadDataSucceed, loadDataError and the price dialog dismiss.
     */
    private List<IMMessage> setoutMsgList = new ArrayList<>();

    /**
     * Enables the bind commit button once the trimmed verification code has at least one
     * character.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getBindVerificationCode().length() >= 1) {
                mBindCommit.setEnabled(true);
            } else {
                mBindCommit.setEnabled(false);
            }
        }
    };
    private LinearLayout chatMoreView;
    private View chatInputView;
    private View chatInputState;
    private ImageView chatEmoji;
    private TextView tipRechargeContent = null;

    /**
     * Turns transferred/total into a percentage for the matching message view; for example 512 of
     * 2048 bytes gives 25.
     */
    private Observer<AttachmentProgress> progressObserver = new Observer<AttachmentProgress>() {
        @Override
        public void onEvent(AttachmentProgress progress) {
            float percent = 100 * (float) progress.getTransferred() / (float) progress.getTotal();
            chatMsgAdapter.setViewProgress(progress.getUuid(), (int) percent);
        }
    };

    /**
     * Handles status changes of messages in the session.
     */
    private Observer<IMMessage> statusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            // For messages from the peer, the progress is set to 100 and the list is refreshed.
            if (message.getFromAccount().equals(chatYunxinId)) {
                chatMsgAdapter.setViewProgress(message.getUuid(), 100);
                chatMsgAdapter.notifyDataSetChanged();
            }

            //消息发送失败
            if (message.getDirect().equals(MsgDirectionEnum.Out) && (message.getStatus() == MsgStatusEnum.fail || message.getAttachStatus() == AttachStatusEnum.fail)) {
                Map<String, Object> localExtension = message.getLocalExtension();
                if (localExtension == null) {
                    localExtension = new HashMap<>();
                }
                localExtension.put("MSG_ERROR", true);
                message.setLocalExtension(localExtension);
                NIMClient.getService(MsgService.class).updateIMMessage(message);
                chatMsgAdapter.notifyDataSetChanged();
            }
        }
    };
    /**
     * 自定义通知
     */
    private Observer<CustomNotification> customNotificationObserver = new Observer<CustomNotification>() {
        // Only notifications whose JSON "type" is "2" or "9" are passed on to the gift combo
        // handler. Other types, a missing type, and content that is not JSON are ignored.
        @Override
        public void onEvent(CustomNotification customNotification) {
            try {
                JSONObject jsonObject = new JSONObject(customNotification.getContent());
                if (!jsonObject.isNull("type")) {
                    String type = jsonObject.getString("type");
                    if (!type.isEmpty()) {
                        if (type.equals("2") || type.equals("9")) {
                            receiptComboNotifi(customNotification);
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    };
    /**
     * 接收消息
     */
    private Observer<List<IMMessage>> iiMessageObserver1 = new Observer<List<IMMessage>>() {
        // Receives new messages and keeps only those sent by this chat's peer.
        @Override
        public void onEvent(List<IMMessage> imMessage) {

            // Walks the batch from last to first, so the batch is appended to the list in reverse
            // of the order it arrived.
            for (int i = imMessage.size() - 1; i >= 0; i--) {
                IMMessage im = imMessage.get(i);
                if (im.getFromAccount().equals(chatYunxinId)) {
                    // Custom messages with attachment type 4 are the gift messages that
                    // createMessageGift builds; they are shown without receipt or local-extension
                    // updates.
                    if (im.getMsgType().equals(MsgTypeEnum.custom) &&
                            ((CustomAttachment) im.getAttachment()).getType() == 4) {

                        imMessagesList.add(im);
                        chatMsgAdapter.notifyDataSetChanged();
                        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                    } else {
                        imMessagesList.add(im);
                        Map<String, Object> remoteExtension = im.getRemoteExtension();
                        // A fresh map replaces the whole local extension: it records redTime and,
                        // for audio, voice_unread = 1, which drives the unread dot that playVoice
                        // later clears.
                        Map<String, Object> remoteExtension1 = new HashMap<>();
                        remoteExtension1.put("redTime", System.currentTimeMillis());
                        if (im.getMsgType().equals(MsgTypeEnum.audio)) {
                            remoteExtension1.put("voice_unread", 1);
                        }
                        im.setLocalExtension(remoteExtension1);
                        NIMClient.getService(MsgService.class).updateIMMessage(im);
                        chatMsgAdapter.notifyDataSetChanged();
                        // A read receipt is sent and the session unread count cleared, because the
                        // user is looking at this chat.
                        sendMessageReceipt(im);
                        clearUnreadCount();
                        Log.e(TAG, "收到消息");
                        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                    }
                }

            }
        }
    };
    /**
     * Path of the last voice clip started. Tapping the same clip while it plays stops it instead
     * of restarting it.
     */
    private String currentPlayPath = "";
    /**
     * Icon of the bubble currently animating; playVoice and animHandler reset it to its static
     * frame.
     */
    private ImageView voiceView = null;
    /**
     * Set after the user accepts the compel-bind prompt, so getSmsCode and bindPhone then use the
     * compel request variants.
     */
    private boolean ifCompel = false;
    private TextView iMFreeContent;
    private CustomAlertDialog commonDialog;
    private CustomAlertDialog tipRechargeDialog;
    private CustomAlertDialog iMFreeDialog;
    /**
     * 处理音频播放是动画
     */
    private OnPlayListener onPlayListener = new OnPlayListener() {
        @Override
        public void onPrepared() {

        }

        @Override
        public void onCompletion() {
            Message msg = new Message();
            msg.what = 1;
            animHandler.sendMessage(msg);
        }

        @Override
        public void onInterrupt() {
            Message msg = new Message();
            msg.what = 1;
            animHandler.sendMessage(msg);
        }

        @Override
        public void onError(String error) {

        }

        @Override
        public void onPlaying(long currPosition) {

        }
    };
    /**
     * Stays 0 until the price dialog's confirm button sets it to 1; it is never set back. While 0,
     * dismissing that dialog marks the queued head message as failed.
     */
    private int dialogClose = 0;
    private CustomAlertDialog versionDialog;
    private CustomAlertDialog faqDialog;

    /**
     * The steps must run in this order. getChatData fills the ids and the audio player before
     * initView reads userId and before initData uses chatYunxinId. initData creates the adapter
     * before the observers and the first query can refresh it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        getChatData();
        setContentView(R.layout.activity_chat);
        // Binds the socket service. The connection is later used by loadDataSucceed to emit video
        // call requests.
        bindService(new Intent(this, SocketService.class), connection, Context.BIND_AUTO_CREATE);
        initView();
        setClickListener();
        setOnTouchListener();
        initData();
        clearUnreadCount();
        // The FAQ dialog opens only for a secretary chat when the app is not in audit state.
        if (!MyApplication.auditState && NimUtil.isSecretary(chatYunxinId)) {
            showFAQDialog();
        }
    }

    /**
     * Reads the peer from the launching intent and the local user from stored user data. It also
     * creates the AudioPlayer so that onPause and recording can use it.
     */
    private void getChatData() {
        Intent i = getIntent();
        chatId = i.getIntExtra(CHAT_ID, -1);
        chatNickName = i.getStringExtra(CHAT_NICK_NAME);
        chatYunxinId = i.getStringExtra(CHAT_YUNXIN_ID);
        chatPortrait = i.getStringExtra(CHAT_PORTRAIT);
        chatGradeHead = i.getStringExtra(CHAT_GRADE_HEAD_URL);
        chatUserType=i.getStringExtra(CHAT_USERTYPE);

        userId = UserDataUtils.getUserId(this);
        userNickName = UserDataUtils.getNickname(this);
        userPortrait = UserDataUtils.getUserIcon(this);
        userYunxinId = UserDataUtils.getYunxinId(this);
        userType = UserDataUtils.getUserType(this);
        userGradeHead = UserDataUtils.getUserGradeHead(this);

        audioPlayer = new AudioPlayer(this);

    }

    /**
     * Looks up the views and builds the price and resend dialogs once, so that later code only
     * shows them.
     */
    private void initView() {
        chatTitle = findViewById(R.id.chat_title);
        chatText = findViewById(R.id.chat_text);
        chatSendMsg = findViewById(R.id.chat_send_msg);
        chatRecyclerView = findViewById(R.id.chat_list_recyclerView);

        chatVoiceBtn = findViewById(R.id.chat_voice);
        chatKeyboardBtn = findViewById(R.id.chat_keyboard);
        chatVoiceViewBtn = findViewById(R.id.chat_voice_view);
        chatVoiceAnim = findViewById(R.id.chat_voice_anim);
        voiceAnimTime = findViewById(R.id.layout_chat_voice_anim_time);
        voiceProgressBar = findViewById(R.id.layout_chat_voice_anim_bar);
        voiceAnimCancel = findViewById(R.id.layout_chat_voice_anim_cancel);

        chatEmoji = findViewById(R.id.icon_chat_emoji);
        chatGift = findViewById(R.id.chatGift);
        chatInputView = findViewById(R.id.chatInputView);
        chatMoreView = findViewById(R.id.chatMoreView);
        chatPhoto = findViewById(R.id.chatPhoto);
        chatCamera = findViewById(R.id.chatCamera);
        chatVideo = findViewById(R.id.chatVideo);
        chatInputState = findViewById(R.id.chatInputState);

        faceChoose = findViewById(R.id.ll_facechoose);
        faceContains = findViewById(R.id.vp_contains);
        faceImage = findViewById(R.id.iv_image);

        chatPtrClassicFrameLayout = findViewById(R.id.chat_ptrClassicFrameLayout);

        giftView = findViewById(R.id.chat_gift_view);
        chatSendGiftBtn = findViewById(R.id.chat_send_gift_btn);

        chat_gift_index_view = findViewById(R.id.chat_gift_index_view);

        chatGiftGoToRechrge = findViewById(R.id.chat_gift_go_to_rechrge);
        chatGiftUserBalance = findViewById(R.id.chat_gift_user_balance);

        animLayout = findViewById(R.id.chat_anim_layout);
        animLayout.setVisibility(View.VISIBLE);

        // The key includes userId, so each account keeps its own flag, and getChatData must
        // already have run.
        ifFree = (boolean) SharedPreferenceUtil.get(this, userId+"ifFree", false);

        initIMFreeDialog();

        initErrorDialog();
    }

    /**
     * Routes the buttons to onClick and pull-to-refresh to ptrDefaultHandler.
     */
    private void setClickListener() {
        chatSendMsg.setOnClickListener(this);
        chatVoiceBtn.setOnClickListener(this);
        chatKeyboardBtn.setOnClickListener(this);
        chatSendGiftBtn.setOnClickListener(this);
        chatGiftGoToRechrge.setOnClickListener(this);
        chatEmoji.setOnClickListener(this);
        chatGift.setOnClickListener(this);
        chatPhoto.setOnClickListener(this);
        chatCamera.setOnClickListener(this);
        chatVideo.setOnClickListener(this);

        chatPtrClassicFrameLayout.setPtrHandler(ptrDefaultHandler);

        // Touching the message list hides the gift and emoji panels and the keyboard. Returning
        // false lets the list still scroll.
        chatRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideMoreView();
                    InputMethodUtils.hideInputMethod(chatText);
                    if (faceChoose.getVisibility() == View.VISIBLE) {
                        faceChoose.setVisibility(View.GONE);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Wires up the text input and the hold-to-talk voice button.
     */
    public void setOnTouchListener() {
        chatText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button shows only when the text holds a non-space character.
                if (s.toString().trim().length() > 0) {
                    chatSendMsg.setVisibility(View.VISIBLE);
                    chatInputView.setBackgroundResource(R.drawable.bg_chat_input);
                } else {
                    chatSendMsg.setVisibility(View.GONE);
                    chatInputView.setBackgroundResource(R.drawable.bg_chat_input);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Tapping into the text field closes the gift and emoji panels so the keyboard does not
        // overlap them.
        chatText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    hideMoreView();
                }
                return false;
            }
        });

        // Returns true for every event so the button keeps receiving MOVE and UP after DOWN.
        chatVoiceViewBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        chatVoiceViewBtn.setText(R.string.chat_voice_default);
                        chatVoiceAnim.setVisibility(View.VISIBLE);
                        voiceTimeStart = System.currentTimeMillis();
                        chatVoiceViewBtn.setText(R.string.chat_voice_down);
                        voiceAnimCancel.setText(R.string.chat_voice_view_text1);
                        // The flag check stops a second DOWN from starting a second recorder and
                        // tick thread.
                        if (!ifStartRecord) {
                            startRecord();
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        // getY is measured from the button's top, so a value below -20 means the
                        // finger has moved above the button, and the hint switches to
                        // release-to-cancel.
                        if (motionEvent.getY() < -20) {
                            chatVoiceViewBtn.setText(R.string.chat_voice_up);
                            voiceAnimCancel.setText(R.string.chat_voice_view_text2);
                        } else {
                            voiceAnimCancel.setText(R.string.chat_voice_view_text1);
                            chatVoiceViewBtn.setText(R.string.chat_voice_down);
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        ifStartRecord = false;
                        chatVoiceAnim.setVisibility(View.GONE);
                        chatVoiceViewBtn.setText(R.string.chat_voice_default);
                        voiceAnimCancel.setText(R.string.chat_voice_view_text1);
                        // completeRecord(true) discards the clip when released above the button;
                        // false finishes it and leads to onRecordSuccess.
                        if (motionEvent.getY() < -20) {
                            Log.i("ABC", "hhhhhhhhhhhhhhh");
                            recorder.completeRecord(true);
                        } else {
                            Log.i("ABC", "hhhhhhhhhhhhhhh----");
                            recorder.completeRecord(false);
                        }
                        break;
                    }
                    // A cancelled gesture always discards the recording.
                    case MotionEvent.ACTION_CANCEL: {
                        ifStartRecord = false;
                        chatVoiceAnim.setVisibility(View.GONE);
                        chatVoiceViewBtn.setText(R.string.chat_voice_default);
                        voiceAnimCancel.setText(R.string.chat_voice_view_text1);
                        recorder.completeRecord(true);
                        break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Opens the image selector with these extras; the chosen paths come back to onActivityResult
     * under the given request code.
     */
    public void showImageLoader(Activity activity, int maxSelectNum, int selectMode, boolean showCamera,
                                boolean enablePreview, boolean enableCrop, int requestCode) {

        Intent intent = new Intent(activity, ImageSelectorActivity.class);

        // max number of images to be selected
        intent.putExtra("MaxSelectNum", maxSelectNum);
        // select mode
        intent.putExtra("SelectMode", selectMode);
        // show camera
        intent.putExtra("ShowCamera", showCamera);
        // enable preview
        intent.putExtra("EnablePreview", enablePreview);
        // enable cropping
        intent.putExtra("EnableCrop", enableCrop);
        activity.startActivityForResult(intent, requestCode);

    }

    /**
     * Runs after initView, and the order matters. The adapter exists before queryMessageList and
     * the observers refresh it. recording() creates the recorder before any touch can use it. The
     * emoji lists are loaded before initViewPager, initPoint and fillData build on them.
     */
    public void initData() {
        String tempNickName = chatNickName;
        //备注名
        String remark = RemarksUtil.remarkMap.get(chatId);
        if (remark != null && remark.length() > 0) {
            tempNickName = remark;
        }
        chatTitle.setTitle(tempNickName);
        socketService = SocketService.getInstance();
        linearLayoutManager = new LinearLayoutManager(this);
        chatRecyclerView.setLayoutManager(linearLayoutManager);
        chatMsgAdapter = new ChatMsgAdapter(chatId, this, imMessagesList);
        chatMsgAdapter.setmOnItemClickListener(this);
        chatMsgAdapter.setOnItemLongClickListener(this);
        chatRecyclerView.setAdapter(chatMsgAdapter);

        setMsgRemoteData();
        initMenu();
        // An empty text message is the anchor, so the first page holds the 20 newest messages, and
        // true scrolls to the bottom.
        queryMessageList(MessageBuilder.createTextMessage(chatYunxinId, SessionTypeEnum.P2P, ""), true);
        addObserveMessageReceipt(true);
        recording();
        emojis = FaceConversionUtil.getInstace().emojiLists;

        initViewPager();
        initPoint();
        fillData();
        getGiftList();
        isInblack();
        getUserMoney();
    }

    /**
     * Shows or hides the video and gift cells and sets the weight sum to the number of visible
     * cells. Example: a user whose type is not 1, outside audit state, with video enabled, gets 5.
     * With video disabled the sum is 4. Every other branch keeps 3.
     */
    public void initMenu() {
        float weightSum = 3;

        /**系统账号不显示礼物和视频按钮*/
        if (chatYunxinId.equals("sys_buyer") || chatYunxinId.equals("sys_seller")) {
            chatVideo.setVisibility(View.GONE);
            chatGift.setVisibility(View.GONE);
        } else {

            if (userType == 1) {

                if (!FunctionUtil.isVideo()) {
                    chatVideo.setVisibility(View.GONE);
                    chatGift.setVisibility(View.GONE);
                }
            } else {

                if (MyApplication.auditState) {
                    chatVideo.setVisibility(View.GONE);
                    chatGift.setVisibility(View.GONE);
                } else {
                    weightSum = 5;
                    chatVideo.setVisibility(View.VISIBLE);
                    chatGift.setVisibility(View.VISIBLE);
                    if (!FunctionUtil.isVideo()) {
                        weightSum = 4;
                        chatVideo.setVisibility(View.GONE);
                    }
                }
            }
        }
        chatMoreView.setWeightSum(weightSum);
    }

    /**
     * Queries up to 20 messages older than the anchor. The batch is put in front of the loaded
     * list, and the view then scrolls either to the end or to where the user was reading.
     */
    private void queryMessageList(IMMessage imMessage, final boolean isScrollMaxEnd) {
        NIMClient.getService(MsgService.class).queryMessageListEx(imMessage, QueryDirectionEnum.QUERY_OLD, 20, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> imMessages) {
                        if (imMessagesList == null) {
                            imMessagesList = new ArrayList<>();
                        }
                        Log.e(TAG, "获取数据条数：" + imMessages.size());
                        int ifRead = 0;
                        // The batch comes back oldest first. Walking it backwards and inserting
                        // each message at index 0 keeps that order: for m1..m20, m20 goes in first
                        // and m1 ends at the front.
                        for (int i = imMessages.size() - 1; i >= 0; i--) {
                            if (imMessages.get(i).getFromAccount().equals(chatYunxinId)) {
                                // A redTime is stamped only on peer messages that have no local
                                // extension yet, so existing flags such as voice_unread stay
                                // untouched.
                                if (imMessages.get(i).getLocalExtension() == null) {
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("redTime", System.currentTimeMillis());
                                    imMessages.get(i).setLocalExtension(map);
                                    NIMClient.getService(MsgService.class).updateIMMessage(imMessages.get(i));
                                }
                                // Only one receipt per batch is sent, for the newest peer message,
                                // since the loop starts from the end.
                                if (ifRead == 0) {
                                    sendMessageReceipt(imMessages.get(i));
                                    ifRead++;
                                }
                            }
                            imMessagesList.add(0, imMessages.get(i));
                        }
                        if (chatPtrClassicFrameLayout.isRefreshing()) {
                            chatPtrClassicFrameLayout.refreshComplete();
                        }
                        // After prepending n messages, position n is the first message that was
                        // already loaded, so scrolling there keeps the reader's place.
                        final int lastCount = imMessages.size();
                        Handler handler = new Handler();
                        // The refresh waits 200 ms before notifying and scrolling; both run on
                        // this handler's looper.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                chatMsgAdapter.notifyDataSetChanged();
                                if (isScrollMaxEnd) {
                                    chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                                } else {
                                    chatRecyclerView.scrollToPosition(lastCount);
                                }

                            }
                        }, 200);
                    }

                    @Override
                    public void onFailed(int i) {
                        Log.e(TAG, " 查询失败代码：" + i);
                        if (chatPtrClassicFrameLayout.isRefreshing()) {
                            chatPtrClassicFrameLayout.refreshComplete();
                        }
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        Log.e(TAG, " 查询异常");
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * 发送礼物连击
     *
     * @param gift
     */
    private void sendCombo(EnjoyBean.Data gift) {
        //通知连击
        CustomNotification notification = new CustomNotification();
        // The combo notification goes to the peer's P2P session and is not limited to online
        // recipients.
        notification.setSessionId(chatYunxinId);
        notification.setSessionType(SessionTypeEnum.P2P);
        notification.setSendToOnlineUserOnly(false);
        //构建连击通知信息
        JSONObject json = new JSONObject();
        try {
            // Type "2" is what customNotificationObserver on the receiving side passes to
            // receiptComboNotifi; the sender's profile and the gift travel with it.
            json.put("type", "2");
            json.put("userinfo", new JSONObject(aMap));
            json.put("gift", gift.toJson());
        } catch (JSONException e) {
        }

        Log.e(TAG, "" + json);

        notification.setContent(json.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        //写入本地数据库
        IMMessage im = null;
        // Looks for the last outgoing custom message among the final one or two entries. With one
        // entry that entry is taken; otherwise the later of the last two that matches wins.
        if (imMessagesList.size() > 0) {
            int i;
            if (imMessagesList.size() == 1) {
                i = imMessagesList.size() - 1;
                im = imMessagesList.get(i);
            } else {
                i = imMessagesList.size() - 2;
                for (; i < imMessagesList.size(); i++) {
                    if (imMessagesList.get(i).getMsgType().equals(MsgTypeEnum.custom)
                            && imMessagesList.get(i).getDirect().equals(MsgDirectionEnum.Out)) {
                        im = imMessagesList.get(i);
                    }
                }
            }
            Log.e("*******", "11111111111111");
            if (im != null &&
                    im.getMsgType().equals(MsgTypeEnum.custom)
                    && im.getDirect().equals(MsgDirectionEnum.Out)) {
                long time = System.currentTimeMillis();
                Map<String, Object> map = im.getLocalExtension();
                CustomAttachment customAttachment = ((CustomAttachment) im.getAttachment());
                JSONObject jsonObject = customAttachment.getData();

                // A combo continues only if the candidate is a gift message (type 1) for the same
                // gift id and was last bumped no longer than GiftAnimation.comboTime ago.
                // Otherwise im becomes null and a new message is built.
                if (customAttachment.getType() == 1) {
                    String type = null;
                    try {
                        type = jsonObject.getString("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (type.equals(String.valueOf(gift.id))) {
                        //判断是否超过目标时间
                        if (time - (long) map.get("time") <= GiftAnimation.comboTime) {
                            //没有超出
                            int comboNum = (giftNum.containsKey(im.getUuid()) ? giftNum.get(im.getUuid())
                                    : ((Number) map.get("comboNum")).intValue()) + 1;
                            giftNum.put(im.getUuid(), comboNum);
                            map.put("comboNum", comboNum);
                            map.put("time", time);
                            im.setLocalExtension(map);
                            NIMClient.getService(MsgService.class).updateIMMessage(im);
                        } else {

                            im = null;
                        }

                    } else {
                        im = null;
                    }
                } else {
                    im = null;
                }
            } else {
                im = null;
            }
        } else {
            im = null;
        }


        // Builds a new gift message (attachment type 1) that starts with comboNum 1. It is saved
        // only to the local database, so the peer learns of it through the notification above.
        if (im == null) {
            //新建消息
            JSONObject jsonObject = gift.toJson();

            try {
                jsonObject.put("chat_name", chatNickName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            CustomAttachment attachment = new CustomAttachment(jsonObject.toString(), 1);

            im = MessageBuilder.createCustomMessage(chatYunxinId, SessionTypeEnum.P2P, attachment);
            // setIMMessage sets the self profile as the remote extension. The puts below then
            // overwrite its fields with the peer's profile and type 1 on the map the message
            // returns.
            setIMMessage(im);
            Map<String, Object> map = new HashMap<>();
            map.put("comboNum", 1);
            map.put("time", System.currentTimeMillis());
            im.setLocalExtension(map);
            im.setDirect(MsgDirectionEnum.Out);
            im.setFromAccount(userYunxinId);
            im.setContent("收到礼物");
            im.setConfig(getCustomMessageConfig());
            Map<String, Object> remote = im.getRemoteExtension();
            remote.put("netid", chatYunxinId);
            remote.put("userid", chatId);
            remote.put("nickname", chatNickName);
            remote.put("headurl", chatPortrait);
            remote.put("gradeHeadUrl", chatGradeHead);
            remote.put("userType",chatUserType);
            remote.put("type", 1);
            im.setRemoteExtension(remote);
            NIMClient.getService(MsgService.class).saveMessageToLocal(im, true);
            imMessagesList.add(im);
            giftNum.put(im.getUuid(), 1);
        }

        chatMsgAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        //直接在自己的手机上播放动画
        showGiftAnim(gift);
    }

    /**
     * 接受礼物连击通知
     *
     * @param notification
     */
    private void receiptComboNotifi(CustomNotification notification) {
        // Notifications from anyone but this chat's peer are dropped.
        if (!notification.getFromAccount().equals(chatYunxinId)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(notification.getContent());
            JSONObject giftInfo = jsonObject.getJSONObject("gift");
            JSONObject userInfo = jsonObject.getJSONObject("userinfo");
            // Nothing happens while the list is empty. Otherwise the last one or two entries are
            // searched for an incoming custom message, the same way sendCombo searches for
            // outgoing ones.
            if (imMessagesList.size() > 0) {
                IMMessage im = null;
                int i;
                if (imMessagesList.size() == 1) {
                    i = imMessagesList.size() - 1;
                    im = imMessagesList.get(i);
                } else {
                    i = imMessagesList.size() - 2;
                    for (; i < imMessagesList.size(); i++) {
                        if (imMessagesList.get(i).getMsgType().equals(MsgTypeEnum.custom)
                                && imMessagesList.get(i).getDirect().equals(MsgDirectionEnum.In)) {
                            im = imMessagesList.get(i);
                        }
                    }
                }

                if (im != null &&
                        im.getMsgType().equals(MsgTypeEnum.custom)
                        && im.getDirect().equals(MsgDirectionEnum.In)) {
                    CustomAttachment customAttachment = ((CustomAttachment) im.getAttachment());
                    Map<String, Object> map = im.getLocalExtension();
                    // Attachment types 1 and 2 continue a combo only when the gift id matches; any
                    // other type starts a new message.
                    switch (customAttachment.getType()) {
                        case 1:
                        case 2: {
                            JSONObject jsonObject1 = customAttachment.getData();
                            if (!jsonObject1.getString("id").equals(giftInfo.getString("id"))) {
                                im = null;
                                break;
                            }
                            break;
                        }
                        default: {
                            im = null;
                            break;
                        }
                    }

                    if (im != null) {
                        long time = (long) map.get("time");
                        long currentTime = System.currentTimeMillis();
                        // Within comboTime the count grows by one, from giftNum or else from the
                        // stored comboNum, and the time is refreshed. This count lives only in
                        // memory and in the local extension; it is not saved here.
                        if (currentTime - time <= GiftAnimation.comboTime) {
                            int comboNum = (giftNum.containsKey(im.getUuid()) ? giftNum.get(im.getUuid())
                                    : ((Number) map.get("comboNum")).intValue()) + 1;
                            map.put("comboNum", comboNum);
                            giftNum.put(im.getUuid(), comboNum);
                            map.put("time", currentTime);
                            im.setLocalExtension(map);
                            imMessagesList.get(imMessagesList.indexOf(im)).setLocalExtension(map);
                        } else {

                            im = null;
                        }
                    }

                    // Builds a new incoming gift message with count 1, using attachment type 1 for
                    // notification type "2" and type 2 otherwise, which can only be "9".
                    if (im == null) {
                        //构建连击通知信息
                        CustomAttachment attachment = null;
                        try {
                            giftInfo.put("chat_name", userInfo.getString("nickname"));
                            if (jsonObject.getString("type").equals("2")) {
                                attachment = new CustomAttachment(giftInfo.toString(), 1);
                            } else {
                                attachment = new CustomAttachment(giftInfo.toString(), 2);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        attachment.getData().put("chat_name", userInfo.getString("nickname"));
                        im = MessageBuilder.createCustomMessage(notification.getFromAccount(), SessionTypeEnum.P2P, attachment);
                        Map<String, Object> newMap = new HashMap<>();
                        newMap.put("comboNum", 1);
                        newMap.put("time", System.currentTimeMillis());
                        // The sender's userinfo becomes the remote extension, so the adapter can
                        // show their name and avatar. The message is added only to the in-memory
                        // list.
                        im.setRemoteExtension((Map) GsonUtil.jsonToMap(userInfo.toString()));
                        im.setLocalExtension(newMap);
                        im.setDirect(MsgDirectionEnum.In);

                        imMessagesList.add(im);
                        chatMsgAdapter.notifyDataSetChanged();
                        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                        giftNum.put(im.getUuid(), 1);
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示礼物动画
     *
     * @param gift
     */
    public void showGiftAnim(EnjoyBean.Data gift) {


        //根据gift的id 获取其在礼物列表中的位置
        int position = 1;
        // Looks the gift up by id in the loaded gift list. The animation code reads the list
        // entry, not the passed object.
        EnjoyBean.Data giftI = null;
        for (int i = 0; i < enjoys.size(); i++) {
            if (gift.id == enjoys.get(i).id) {
                position = i;
                giftI = enjoys.get(i);
                break;
            }
        }

        // A gift with a non-empty SVGA URL always uses the SVGA player, whatever its actionCode.
        if (giftI.svgFileUrl!=null&&giftI.svgFileUrl.length()>0){
            SVGAAnimation.startAnim(this,animLayout,giftI);
        } else {
            // Maps actionCode to an animation: 0 and any unknown value to initAnim1, 3 to
            // initAnim2, 2 to initAnim3, 1 to initAnim4, 4 to initAnim5, 5 to initAnim6. -1 is the
            // combo animation.
            switch (giftI.actionCode) {
                //初始化动画类型1
                case 0: {
                    giftAnimation.initAnim1(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
                //初始化动画类型2
                case 3: {

                    giftAnimation.initAnim2(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
                //初始化动画类型3
                case 2: {
                    giftAnimation.initAnim3(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
                //初始化动画类型4
                case 1: {
                    giftAnimation.initAnim4(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
                //初始化动画类型5
                case 4: {
                    giftAnimation.initAnim5(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
                case 5: {
                    giftAnimation.initAnim6(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
                case -1: {
                    // Combo direction depends on the local user: type 0 shows it as outgoing and
                    // any other type as incoming, labelled with the peer's nickname.
                    if (userType == 0) {
                        giftAnimation.initAnimCombo(animLayout, 20, position, chatNickName, GiftAnimation.Type.Out, new GiftAnimation.GiftAnimListener() {
                            @Override
                            public void onEnd() {

                            }
                        });
                    } else {
                        giftAnimation.initAnimCombo(animLayout, 20, position, chatNickName, GiftAnimation.Type.In, new GiftAnimation.GiftAnimListener() {
                            @Override
                            public void onEnd() {

                            }
                        });
                    }
                    break;
                }
                default: {
                    giftAnimation.initAnim1(animLayout, 20, position, new GiftAnimation.GiftAnimListener() {
                        @Override
                        public void onEnd() {

                        }
                    });
                    break;
                }
            }
        }
    }

    /**
     * Builds both profile maps from the data loaded by getChatData; ids and user type are stored
     * as strings.
     */
    public void setMsgRemoteData() {

        aMap = new HashMap();
        //本人数据
        aMap.put("userid", "" + userId);
        aMap.put("nickname", userNickName);
        aMap.put("headurl", userPortrait);
        aMap.put("netid", userYunxinId);
        aMap.put("gradeHeadUrl", userGradeHead);
        aMap.put("userType", "" + userType);


        localMap = new HashMap();
        //对方数据
        localMap.put("userid", "" + chatId);
        localMap.put("nickname", chatNickName);
        localMap.put("headurl", chatPortrait);
        localMap.put("netid", chatYunxinId);
        localMap.put("gradeHeadUrl", chatGradeHead);
        localMap.put("userType", chatUserType);

        LogUtil.info("--aMap:" + GsonUtil.objectToJson(aMap) + "--localMap:" + GsonUtil.objectToJson
                (localMap));

        // Saves the peer profile as JSON under the peer's NIM account.
        JSONObject obj = new JSONObject(localMap);
        SharedPreferenceUtil.put(
                getApplicationContext(), chatYunxinId, obj.toString());
    }

    /**
     * The flag is set before the tick thread starts so its while loop does not exit at once.
     */
    private void startRecord() {
        recorder.startRecord();
        voiceAnimTime.setText("00");
        voiceProgressBar.setProgress(0);
        ifStartRecord = true;
        new Thread(recordRunnable).start();
    }


    /**
     * Creates the AAC recorder with a MAX_VOICE-second limit and the callbacks that turn a
     * finished recording into a queued audio message.
     */
    private void recording() {
        //声音录制
        IAudioRecordCallback callback = new IAudioRecordCallback() {
            @Override
            public void onRecordReady() {
                // Any voice playback stops before recording starts.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
            }

            @Override
            public void onRecordStart(File audioFile, RecordType recordType) {
            }

            @Override
            public void onRecordSuccess(File audioFile, long audioLength, RecordType recordType) {
                // 不足一秒的录音不发送
                if (audioLength < 1000) {

                } else {
                    Log.i("ABC", "succeed");

                    // 秘书或vip发起会话
                    if (NimUtil.isSecretary(chatYunxinId) || VIPUtil.checkVipOfIM(ChatActivity.this)) {
                        createIMMessageAudio(audioFile, audioLength);
                        sendMsg();
                    }
                }
            }

            @Override
            public void onRecordFail() {

            }

            @Override
            public void onRecordCancel() {

            }

            @Override
            public void onRecordReachedMaxTime(int maxTime) {
                // Reaching the length limit ends the recording through the recorder's own end
                // handler.
                recorder.handleEndRecord(true, maxTime);
            }
        };
        recorder = new AudioRecorder(ChatActivity.this, RecordType.AAC, MAX_VOICE, callback);
    }

    /**
     * Shows the audio message at once and queues it; sendMsg does the actual sending.
     */
    private void createIMMessageAudio(File audioFile, long audioLength) {
        IMMessage im = MessageBuilder.createAudioMessage(chatYunxinId, SessionTypeEnum.P2P, audioFile, audioLength);
        setoutMsgList.add(im);
        imMessagesList.add(im);
        chatMsgAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
    }


    /**
     * Sends a read receipt for the given message to the peer. Success is only logged; failures and
     * exceptions are ignored.
     */
    public void sendMessageReceipt(IMMessage message) {
        NIMClient.getService(MsgService.class).sendMessageReceipt(chatYunxinId, message).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "发送回执消息成功");
            }

            @Override
            public void onFailed(int i) {

            }

            @Override
            public void onException(Throwable throwable) {

            }
        });
    }

    /**
     * Turns off roaming for the message config that setIMMessage and new gift messages use.
     */
    private CustomMessageConfig getCustomMessageConfig() {
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableRoaming = false;
        return config;
    }

    /**
     * Mutates and returns the same message. It attaches the self profile as remote extension,
     * makes sure later code can put keys into a non-null local extension, and applies the config.
     */
    private IMMessage setIMMessage(IMMessage imMessage) {
        imMessage.setRemoteExtension(aMap);
        if (imMessage.getLocalExtension() == null) {
            imMessage.setLocalExtension(new HashMap<String, Object>());
        }
        imMessage.setConfig(getCustomMessageConfig());
        return imMessage;
    }

    private void clearUnreadCount() {
        NIMClient.getService(MsgService.class).clearUnreadCount(chatYunxinId, SessionTypeEnum.P2P);
    }

    /**
     * Removes the message from the local chat history only; callers remove it from imMessagesList
     * themselves.
     */
    private void deleteMsg(IMMessage im) {
        NIMClient.getService(MsgService.class).deleteChattingHistory(im);
    }

    /**
     * Only whitespace means no message. Otherwise the text is cleared, and the message is shown
     * and queued until sendMsg.
     */
    private void createMessageText() {
        String sendText = chatText.getText().toString();
        if (sendText.trim().length() <= 0) {
            return;
        }
        IMMessage im = MessageBuilder.createTextMessage("" + chatYunxinId, SessionTypeEnum.P2P, sendText);
        Log.e(TAG, "uuid:" + im.getUuid());
        chatText.setText("");
        setoutMsgList.add(im);
        imMessagesList.add(im);
        chatMsgAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
    }


    /**
     * Builds an image message from a local path and queues it the same way as text.
     */
    private void createMessageImg(String imgPath) {
        File file = new File(imgPath);
        IMMessage im = MessageBuilder.createImageMessage(chatYunxinId, SessionTypeEnum.P2P, file, "[图片]");
        setoutMsgList.add(im);
        imMessagesList.add(im);
        chatMsgAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
    }

    /**
     * Gift messages use attachment type 4, which the receiving observer adds without receipts.
     * They are sent right away with anti-spam off and never enter setoutMsgList, so no IM order is
     * made for them.
     */
    private void createMessageGift(EnjoyBean.Data gift) {

        JSONObject jsonObject = gift.toJson();
        try {
            jsonObject.put("chat_name", chatNickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomAttachment attachment = new CustomAttachment(jsonObject.toString(), 4);
        IMMessage im = MessageBuilder.createCustomMessage(chatYunxinId, SessionTypeEnum.P2P, attachment);
        NIMAntiSpamOption nimAntiSpamOption = new NIMAntiSpamOption();
        nimAntiSpamOption.enable = false;
        im.setNIMAntiSpamOption(nimAntiSpamOption);
        imMessagesList.add(im);
        chatMsgAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        NIMClient.getService(MsgService.class).sendMessage(setIMMessage(im), true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "发送成功");
            }

            @Override
            public void onFailed(int i) {
                Log.e(TAG, "发送失败." + i);
            }

            @Override
            public void onException(Throwable throwable) {

                Log.e(TAG, "发送异常");
                throwable.printStackTrace();
            }
        });
    }

    /**
     * Sends the head of setoutMsgList. Secretary sessions send directly. Otherwise an IM order is
     * requested, and the order result decides the send in loadDataSucceed.
     */
    private void sendMsg() {

        Log.i("ABC", "in++");


        if (setoutMsgList.size() > 0) {
            // Applies the self profile and config to the queued head before checking its session.
            IMMessage msg = setIMMessage(setoutMsgList.get(0));
            String id = msg.getSessionId();

            // 秘书会话直接发送
            if (NimUtil.isSecretary(id)) {
                sendIMMessage();
                return;
            }
        }

        // A positive SocketAck.isIMFree is shown as the per-message price. The dialog appears only
        // while the "isIMFree" preference is 0, so it shows until the first confirmation. Example:
        // isIMFree 0 skips the dialog and goes straight to createImOrder.
        if (SocketAck.isIMFree > 0) {
            if ((int) SharedPreferenceUtil.get(this, "isIMFree", 0) == 0) {
                // The dialog is shown through the main looper, since recorder callbacks may reach
                // this method.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        iMFreeContent.setText(String.format(getString(R.string.chat_msg_price),
                                String.valueOf(SocketAck.isIMFree)));
                        iMFreeDialog.show();
                    }
                });
                // Confirming stores the acceptance, sets dialogClose so the dismiss listener does
                // not fail the message, and then requests the order.
                iMFreeDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SharedPreferenceUtil.put(ChatActivity.this, "isIMFree", 1);
                        dialogClose = 1;
                        iMFreeDialog.dismiss();
                        ifFree = true;
                        SharedPreferenceUtil.put(ChatActivity.this, userId+"ifFree", true);
                        createImOrder();
                    }
                });
            } else {
                createImOrder();
            }
        } else {
            createImOrder();
        }
    }

    /**
     * Sends the head of the queue and removes it right after the send starts. A failure then
     * arrives through statusObserver rather than through this queue.
     */
    private void sendIMMessage() {
        if (setoutMsgList.size() <= 0) {
            return;
        }
        IMMessage msg = setIMMessage(setoutMsgList.get(0));
        NIMClient.getService(MsgService.class).sendMessage(msg, true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Log.e(TAG, "发送成功");
            }

            @Override
            public void onFailed(int i) {
                Log.e(TAG, "发送失败." + i);
            }

            @Override
            public void onException(Throwable throwable) {

                Log.e(TAG, "发送异常");
                throwable.printStackTrace();
            }
        });
        setoutMsgList.remove(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send_msg: {
                // Text goes out only in secretary chats or when the VIP check passes; otherwise
                // the input stays as typed.
                if (NimUtil.isSecretary(chatYunxinId) || VIPUtil.checkVipOfIM(this)) {
                    createMessageText();
                    sendMsg();
                    TrackEvent.onTrack(this, "message_send_out",
                            R.string.talking_data_message_send_out);
                }
                break;
            }
            case R.id.chat_voice: {
                TrackEvent.onTrack(this, "voice_message_click",
                        R.string.talking_data_voice_message_click);
                // Voice input mode opens only after the permission check; it hides the keyboard
                // and text field and shows the hold-to-talk button.
                PermissionUtils.checkVideoPermission(ChatActivity.this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        hideMoreView();
                        InputMethodUtils.hideInputMethod(chatText);
                        chatKeyboardBtn.setVisibility(View.VISIBLE);
                        chatVoiceBtn.setVisibility(View.GONE);
                        chatText.setVisibility(View.GONE);
                        chatSendMsg.setVisibility(View.GONE);
                        chatVoiceViewBtn.setVisibility(View.VISIBLE);
                        chatInputView.setBackgroundColor(getResources().getColor(R.color.transparent));
                    }
                });
                break;
            }
            // Goes back to text input and shows the keyboard after 100 ms. The send button shows
            // only if text is already present.
            case R.id.chat_keyboard: {
                hideMoreView();
                InputMethodUtils.showInputMethod(chatText, 100);
                chatKeyboardBtn.setVisibility(View.GONE);
                chatVoiceBtn.setVisibility(View.VISIBLE);
                chatText.setVisibility(View.VISIBLE);
                chatVoiceViewBtn.setVisibility(View.GONE);
                chatInputView.setBackgroundResource(R.drawable.bg_chat_input);
                if (chatText.getText().toString().length() > 0) {
                    chatSendMsg.setVisibility(View.VISIBLE);
                } else {
                    chatSendMsg.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.chat_send_gift_btn: {
                // A bind state of 2 opens the phone-binding dialog instead of sending the gift.
                if (UserDataUtils.getUserIsBind(this) == 2) {
                    showBindDialog(false);
                    return;
                }

                TrackEvent.onTrack(this, "send_gifts_im_click",
                        R.string.talking_data_send_gifts_im_click);
                sendAllGift();
                break;
            }
            case R.id.chat_gift_go_to_rechrge: {
                Intent i = new Intent(this, LoboWebViewActivity.class);
                i.putExtra("WEB_TITLE", getString(R.string.recharge_title));
                i.putExtra("OPERATION_TYPE", 1);
                i.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
                startActivity(i);
                break;
            }
            // Toggles the emoji panel, hides the keyboard and gift panel, and makes sure text mode
            // is active.
            case R.id.icon_chat_emoji: {
                TrackEvent.onTrack(this, "expression_click",
                        R.string.talking_data_expression_click);
                hideMoreView();
                chatInputView.setBackgroundResource(R.drawable.bg_chat_input);
                chatKeyboardBtn.setVisibility(View.GONE);
                chatVoiceBtn.setVisibility(View.VISIBLE);
                chatText.setVisibility(View.VISIBLE);
                chatVoiceViewBtn.setVisibility(View.GONE);
                InputMethodUtils.hideInputMethod(chatText);
                if (faceChoose.getVisibility() == View.VISIBLE) {
                    faceChoose.setVisibility(View.GONE);
                } else {
                    faceChoose.setVisibility(View.VISIBLE);
                }
                if (chatText.getText().toString().length() > 0) {
                    chatSendMsg.setVisibility(View.VISIBLE);
                } else {
                    chatSendMsg.setVisibility(View.GONE);
                }
                break;
            }
            case R.id.chatGift: {
                InputMethodUtils.hideInputMethod(chatText);
                giftView.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.chatPhoto: {
                PermissionUtils.checkVideoPermission(ChatActivity.this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        // Up to 9 images with camera and preview on and cropping off; results
                        // arrive with REQUEST_SELECT_IMG.
                        showImageLoader(ChatActivity.this, 9, 1, true,
                                true, false, REQUEST_SELECT_IMG);
                    }
                });
                break;
            }

            case R.id.chatCamera: {
                PermissionUtils.checkVideoPermission(ChatActivity.this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        // Opens the short-video recorder; path, cover and duration come back under
                        // REQUEST_SELECT_VIDEO.
                        Intent it = new Intent(ChatActivity.this, RecordShortVideoActivity.class);
                        it.putExtra("video_preview_type", 3);
                        startActivityForResult(it, REQUEST_SELECT_VIDEO);
                    }
                });
                break;
            }
            case R.id.chatVideo: {
                PermissionUtils.checkVideoPermission(ChatActivity.this, new PermissionUtils.PermissionListener() {
                    @Override
                    public void onFinish() {
                        // The video call starts by creating an order; the result is handled under
                        // REQUEST_CREATE_ORDER.
                        createOrder();
                    }
                });
                break;
            }
            case R.id.bind_phone_get_verification_code: {
                getSmsCode();
                break;
            }
            case R.id.bind_phone_commit: {
                bindPhone();
                break;
            }
        }
    }

    /**
     * Creates the bottom dialog and wires its buttons on first use. isResult shows or hides the
     * tip text.
     */
    private void showBindDialog(boolean isResult) {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new CustomBottomDialog(this, R.layout.layout_bind_phone);
            bindPhoneDialog.findViewById(R.id.bind_panel_close).setOnClickListener(this);
            mGetSmsCode = bindPhoneDialog.findViewById(R.id.bind_phone_get_verification_code);
            mBindCommit = bindPhoneDialog.findViewById(R.id.bind_phone_commit);
            mInputPhoneNum = bindPhoneDialog.findViewById(R.id.bind_input_phone_num);
            mInputVerificationCode = bindPhoneDialog.findViewById(R.id.bind_input_verify_code);
            bindTips = bindPhoneDialog.findViewById(R.id.bind_tips);
            mGetSmsCode.setOnClickListener(this);
            mBindCommit.setOnClickListener(this);
            mInputVerificationCode.addTextChangedListener(textWatcher);
        }
        if (isResult) {
            bindTips.setVisibility(View.VISIBLE);
        } else {
            bindTips.setVisibility(View.GONE);
        }
        bindPhoneDialog.show();
    }

    public String getBindVerificationCode() {
        return mInputVerificationCode.getText().toString().trim();
    }

    public String getBindPhoneNum() {
        return mInputPhoneNum.getText().toString().trim();
    }

    /**
     * One-minute countdown ticking every second on the SMS button; the same instance is reused for
     * each resend.
     */
    private void startCountdown() {
        if (timeCount == null) {
            timeCount = new TimeCount(DateUtils.MINUTE_IN_MILLIS,
                    DateUtils.SECOND_IN_MILLIS, mGetSmsCode);
        }
        timeCount.start();
        mGetSmsCode.setText(R.string.bind_phone_reget_verification_code);
    }

    /**
     * 发送所有礼物
     */
    private void sendAllGift() {

        // Nothing happens until the gift list has loaded and a gift is selected.
        final EnjoyBean.Data gift = newGiftAdapter == null ? null : newGiftAdapter.getSelectItem();
        if (gift == null) return;
        //向服务端发送发送礼物请求
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("fromUserId", userId);
            jsonObject.put("toUserId", chatId);
            jsonObject.put("type", 2);
            jsonObject.put("gratuityConfigId", gift.id);
            jsonObject.put("money", gift.money);
            jsonObject.put("key", "key");
            // Asks the server over the socket to charge the gift. The acknowledgement callback may
            // run off the main thread, so its handling is posted to the main looper.
            socketService.emit(ChatActivity.this, "gratuity300", jsonObject, new SocketService.AckListener() {
                @Override
                public void call(final Object... args) {
                    if (args[0] != null) {
                        new Handler(getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                JSONObject object = null;
                                try {
                                    object = new JSONObject("" + String.valueOf(args[0]));
                                    int resultCode = object.getInt("resultCode");
                                    // On 1300 the gift is delivered: actionCode -1 gifts go
                                    // through the combo path, others as a type-4 message. The
                                    // balance then shows buyerMoney from the reply.
                                    if (resultCode == 1300) {

                                        if (gift.actionCode == -1) {
                                            sendCombo(gift);
                                        } else {
                                            sendGift(gift);
                                        }
                                        JSONObject d = object.getJSONObject("dataCollection");
                                        int num = d.getInt("buyerMoney");
                                        chatGiftUserBalance.setText("" + num);

                                    } else if (resultCode == 13004) {
                                        // 13004 opens the recharge dialog.
                                        String recharge = getString(R.string.video_recharge_13004);
                                        initRechargeDialog(recharge);
                                    } else if (resultCode == 23001) {

                                        new Handler(getMainLooper()).post(new Runnable() {
                                            @Override
                                            public void run() {

                                                // For 23001 the dialog text depends on whether the
                                                // VIP channel flag is set and a VIP has been bought.
                                                if (VIPUtil.getVIPOfChannel(ChatActivity.this) && VIPUtil.isBuyVIP(ChatActivity.this)) {
                                                    String string = getString(R.string.code_23001_vip);
                                                    showCommonDialog(string);
                                                } else {
                                                    String string = getString(R.string.code_23001);
                                                    showCommonDialog(string);
                                                }
                                            }
                                        });
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });

                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示充值提示对话框
     */
    private void initRechargeDialog(String content) {
        if (tipRechargeDialog == null) {
            tipRechargeDialog = new CustomAlertDialog(ChatActivity.this, R.layout.layout_operater_dialog);
            tipRechargeDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                }
            });
            TextView buyNow = tipRechargeDialog.findViewById(R.id.operator_confirm);
            buyNow.setText(R.string.video_recharge_goto);
            tipRechargeDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tipRechargeDialog.dismiss();
                    Intent i = new Intent(ChatActivity.this, LoboWebViewActivity.class);
                    i.putExtra("WEB_TITLE", getString(R.string.recharge_title));
                    i.putExtra("OPERATION_TYPE", 1);
                    i.putExtra("WEB_URL", ServerConfig.RECHARGE_H5);
                    startActivity(i);
                }
            });
            tipRechargeContent = tipRechargeDialog.findViewById(R.id.operator_content);
        }
        tipRechargeContent.setText(content);
        tipRechargeDialog.show();
    }

    /**
     * A non-combo gift is sent as a message and its animation plays locally.
     */
    private void sendGift(EnjoyBean.Data gift) {
        createMessageGift(gift);
        showGiftAnim(gift);
    }

    /**
     * Builds a video message with the fixed size 540 by 960. The cover path is kept in the local
     * extension so tapping the sent video can pass it to the player.
     */
    private void createMessageVideo(String videoPath, String coverPath, long videoTime) {
        File file = new File(videoPath);
        IMMessage im = MessageBuilder.createVideoMessage(chatYunxinId, SessionTypeEnum.P2P, file, videoTime, 540,
                960, "[视频]");
        Map<String, Object> map = new HashMap<>();
        map.put(COVER_PATH, coverPath);
        im.setLocalExtension(map);
        setoutMsgList.add(im);
        imMessagesList.add(im);
        chatMsgAdapter.notifyDataSetChanged();
        chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
    }

    /**
     * true registers and false removes the four observers. initData and onDestroy call it as a
     * pair, so the callbacks stop once the activity is gone.
     */
    private void addObserveMessageReceipt(boolean ifAdd) {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(iiMessageObserver1, ifAdd);
        NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(customNotificationObserver, ifAdd);
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, ifAdd);
        NIMClient.getService(MsgServiceObserve.class).observeAttachmentProgress(progressObserver, ifAdd);
    }

    /**
     * Finds the gift with the attachment's "id" in the loaded list and plays it. A missing "id"
     * throws JSONException, and an unknown id plays nothing.
     */
    private void giftAnim(IMMessage im) throws JSONException {

        CustomAttachment customAttachment = ((CustomAttachment) im.getAttachment());
        JSONObject jsonObject1 = customAttachment.getData();

        int id = jsonObject1.getInt("id");
        EnjoyBean.Data gift = null;
        for (int j = 0; j < enjoys.size(); j++) {
            if (id == enjoys.get(j).id) {
                gift = enjoys.get(j);
                break;
            }
        }

        if (gift != null) {
            showGiftAnim(gift);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        InputMethodUtils.hideInputMethod(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (ifStartRecord) {
            ifStartRecord = false;
            chatVoiceAnim.setVisibility(View.GONE);
            chatVoiceViewBtn.setText(R.string.chat_voice_default);
            voiceAnimCancel.setText(R.string.chat_voice_view_text1);
            recorder.completeRecord(true);
        }
        InputMethodUtils.hideInputMethod(this);
        // Clears the chatting account and the unread count, and stops any playing voice clip.
        NIMClient.getService(MsgService.class).setChattingAccount
                (MsgService.MSG_CHATTING_ACCOUNT_NONE, SessionTypeEnum.None);
        clearUnreadCount();

        if (audioPlayer.isPlaying()) {
            audioPlayer.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLogoutEvent(LogoutEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveBossInformEvent(BossInformEvent event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveVideoEndEvent(VideoEndEvent event) {

        IMMessage msg = event.getImMessage();

        // Outgoing call records are appended whatever their session. Incoming ones are kept only
        // when sent by this chat's peer.
        if (event.getImMessage().getDirect().equals(MsgDirectionEnum.Out)) {
            imMessagesList.add(event.getImMessage());
            chatMsgAdapter.notifyDataSetChanged();
            chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
        } else {
            if (!event.getImMessage().getFromAccount().equals(chatYunxinId)) {
                return;
            }
            if (msg == null) {
                return;
            }

            if (event.getImMessage().getDirect().equals(MsgDirectionEnum.In)) {
                imMessagesList.add(event.getImMessage());
                chatMsgAdapter.notifyDataSetChanged();
                chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
            } else {
                Log.e("****", "VideoEndEvent:22222222");
                // For any other direction, the message with the same uuid gets the event's
                // VIDEO_MSG_TEXT copied into its local extension.
                if (msg.getFromAccount().equals(chatYunxinId) || msg.getSessionId().equals(chatYunxinId)|| msg.getFromAccount().equals
                        (userYunxinId)) {
                    for (int i = imMessagesList.size() - 1; i >= 0; i--) {
                        if (imMessagesList.get(i).getUuid().equals(msg.getUuid())) {
                            Map<String, Object> map = imMessagesList.get(i).getLocalExtension();
                            if (map == null) {
                                map = new HashMap<>();
                            }

                            Map<String, Object> map1 = msg.getLocalExtension();
                            map.put(NimUtil.VIDEO_MSG_TEXT, map1.get(NimUtil.VIDEO_MSG_TEXT));
                            imMessagesList.get(i).setLocalExtension(map);
                            chatMsgAdapter.notifyDataSetChanged();
                            chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds the socket service and removes the EventBus subscriber and the SDK observers
        // registered in onCreate and initData.
        unbindService(connection);
        EventBus.getDefault().unregister(this);
        addObserveMessageReceipt(false);
        clearUnreadCount();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each chosen image is queued and sent on its own, so several images lead to several IM
        // order requests, one per queued head.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_IMG) {
            ArrayList<String> imagePaths = (ArrayList<String>) data.getSerializableExtra("outputList");
            if (imagePaths.size() != 0) {
                for (int i = 0; i < imagePaths.size(); i++) {
                    Log.e(TAG, imagePaths.get(i));
                    // 秘书或VIP发起会话
                    if (!NimUtil.isSecretary(chatYunxinId) && !VIPUtil.checkVipOfIM(this)) {
                        return;
                    }
                    createMessageImg(imagePaths.get(i));
                    sendMsg();


                }
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_SELECT_VIDEO) {
            String coverpath = data.getStringExtra("coverpath");
            String path = data.getStringExtra("path");
            String time = data.getStringExtra("duration");

            // The recorder returns the duration as a string, and it is parsed before building the
            // message.
            long timeLong = Long.parseLong(time);
            Log.e(TAG, "coverpath:" + coverpath);
            Log.e(TAG, "path:" + path);
            Log.e(TAG, "time:" + time);

            // 秘书或VIP发起会话
            if (NimUtil.isSecretary(chatYunxinId) || VIPUtil.checkVipOfIM(this)) {
                createMessageVideo(path, coverpath, timeLong);
                sendMsg();
            }

        }
    }

    @Override
    public void prepareRequest(int requestCode) {

    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void loadDataSucceed(int requestCode, Object object) {
        // The gift RecyclerView and its layout manager are set up only once. enjoys and
        // GiftAnimation are also set only on the first load, while the adapter is rebuilt on every
        // load.
        if (requestCode == REQUEST_GIFT_LIST) {
            EnjoyBean enjoyBeans = (EnjoyBean) object;
            if (chat_gift_recycler == null) {
                chat_gift_recycler = findViewById(R.id.chat_gift_recycler);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                chat_gift_recycler.setLayoutManager(linearLayoutManager);
            }
            if (giftAnimation == null) {
                enjoys = enjoyBeans.dataCollection;
                giftAnimation = new GiftAnimation(this, enjoys);
            }
            newGiftAdapter = new NewGiftAdapter(this, enjoys, chatSendGiftBtn, chat_gift_index_view);
            chat_gift_recycler.setAdapter(newGiftAdapter);
            chat_gift_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // When scrolling stops, the page indicator follows the last visible gift
                    // position.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {//滚动停止
                        LinearLayoutManager layoutManager = (LinearLayoutManager) chat_gift_recycler.getLayoutManager();
                        //屏幕中最后一个可见子项的position
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        //屏幕中第一个可见子项的position
                        layoutManager.findFirstVisibleItemPosition();
                        newGiftAdapter.setIndexView(lastVisibleItemPosition);
                    }
                }
            });

            // The snap helper makes the horizontal gift list settle one page at a time.
            PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
            pagerSnapHelper.attachToRecyclerView(chat_gift_recycler);
            newGiftAdapter.notifyDataSetChanged();
        }
        if (requestCode == REQUEST_CREATE_IM_ORDER) {
            BaseBean bean = (BaseBean) object;
            // 1500 lets the queued head go out through sendIMMessage.
            if (bean.resultCode == 1500) {
                sendIMMessage();
            } else if (bean.resultCode == 15004) {
                if (setoutMsgList.size() <= 0) {
                    return;
                }
                // a refused message leaves the queue
                IMMessage msg = setoutMsgList.remove(0);
                String content = getString(R.string.chat_msg_black_you_tip);
                Map<String, Object> map = msg.getLocalExtension();
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put("MSG_BLACK_LIST", true);
                msg.setLocalExtension(map);
                msg.setContent(content);
                NIMClient.getService(MsgService.class).saveMessageToLocal(msg, false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatMsgAdapter.notifyDataSetChanged();
                    }
                }, 300);
            } else if (bean.resultCode == 15005) {
                if (setoutMsgList.size() <= 0) {
                    return;
                }
                IMMessage msg = setoutMsgList.remove(0);
                String content = getString(R.string.chat_msg_black_me_tip);
                Map<String, Object> map = msg.getLocalExtension();
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put("MSG_BLACK_LIST", true);
                msg.setLocalExtension(map);
                msg.setContent(content);
                NIMClient.getService(MsgService.class).saveMessageToLocal(msg, false);
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        chatMsgAdapter.notifyDataSetChanged();
                    }
                }, 300);
            } else {
                ToastUtil.showShortMessage(this, "ErrorCode:" + bean.resultCode);
                IMMessage msg = setoutMsgList.remove(0);
                Map<String, Object> map = msg.getLocalExtension();
                if (map == null) {
                    map = new HashMap<>();
                }
                map.put("MSG_ERROR", true);
                msg.setLocalExtension(map);
                NIMClient.getService(MsgService.class).saveMessageToLocal(msg, false);
                chatMsgAdapter.notifyDataSetChanged();
            }
        }
        if (requestCode == REQUEST_GET_USER_MONEY) {
            if (object instanceof UserMoneyBean) {
                UserMoneyBean userMoney = (UserMoneyBean) object;
                // The balance label is updated only for 1003.
                if (userMoney.resultCode == 1003) {
                    chatGiftUserBalance.setText(userMoney.dataCollection + "");
                }
            }
        }
        if (requestCode == REQUEST_BIND_CODE) {
            SmsBean smsBean = (SmsBean) object;
            // 1600 starts the resend countdown. 10033 asks the user whether to bind through the
            // compel route.
            if (smsBean.resultCode == 1600) {
                startCountdown();
            } else if (smsBean.resultCode == 10033) {
                showCompelBindDailog();
            }
        }
        if (requestCode == REQUEST_BIND_PHONE) {
            BaseBean bean = (BaseBean) object;
            // 1007 closes the dialog and stores the bound state, so the gift button stops asking.
            if (bean.resultCode == 1007) {
                ToastUtil.showShortMessage(this, R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                UserDataUtils.setUserIsBind(this, 1);
            } else {
                ToastUtil.showShortMessage(this, R.string.bind_phone_failed);
            }
        }
        // The compel SMS and bind results are handled like the plain ones, minus the compel
        // prompt.
        if (requestCode == REQUEST_BIND_CODE_2) {
            SmsBean smsBean = (SmsBean) object;
            if (smsBean.resultCode == 1600) {
                startCountdown();
            }
        }
        if (requestCode == REQUEST_BIND_PHONE_2) {
            BaseBean bean = (BaseBean) object;
            if (bean.resultCode == 1007) {
                ToastUtil.showShortMessage(this, R.string.bind_phone_succeed);
                bindPhoneDialog.cancel();
                UserDataUtils.setUserIsBind(this, 1);
            } else {
                ToastUtil.showShortMessage(this, R.string.bind_phone_failed);
            }
        }
        if (requestCode == REQUEST_CREATE_ORDER) {
            OrderBean orderBean = (OrderBean) object;
            Log.e("*****", "resultCode*********:" + orderBean.resultCode);
            // On 1100 a call message is created. Its uuid and the order id are sent over the bound
            // socket, then the message is sent and VideoChatActivity opens with the order details.
            if (orderBean.resultCode == 1100) {
                Log.e("*****", "order19999:" + orderBean.dataCollection.getOrderRedisId());
                IMMessage msg = NimUtil.createVideoMsg(ChatActivity.this, chatYunxinId);
                connection.getSocketBinder().emitVideoCalls
                        (this, chatId, Integer.parseInt(orderBean.dataCollection.getOrderRedisId()), msg.getUuid(),
                                1, 1);
                NimUtil.sendVideoMsg(msg);
                Intent i = new Intent(this, VideoChatActivity.class);
                i.putExtra("VIDEO_ORDER", Integer.parseInt(orderBean.dataCollection.getOrderRedisId()));
                i.putExtra("VIDEO_MSG_ID", msg.getUuid());
                i.putExtra("toUserId", chatId);
                i.putExtra("toYunXinId", chatYunxinId);
                i.putExtra("toPortrait", orderBean.dataCollection.getCalledPortrait());
                i.putExtra("toPrice", orderBean.dataCollection.getPrice());
                i.putExtra("toNickName", orderBean.dataCollection.getCalledNickName());
                i.putExtra("toGradeUrl", orderBean.dataCollection.getCalledGradeUrl());
                i.putExtra("toGrade",orderBean.dataCollection.getCalledGrade());
                i.putExtra("userGrade",orderBean.dataCollection.getCallingGrade());
                i.putExtra("toUserType",orderBean.dataCollection.getCalledUserType());
                i.putExtra("ORDER_DATA", orderBean.dataCollection);
                startActivity(i);
                Log.e("*****", "order*********:");
            } else if (orderBean.resultCode == 11003) {
                // 11003 shows a plain notice to type-1 users and the recharge dialog to everyone
                // else.
                if (userType == 1) {
                    String string = getString(R.string.profile_balance_not_enable);
                    showCommonDialog(string);
                } else {
                    String recharge = getString(R.string.profile_balance_not_enable);
                    initRechargeDialog(recharge);
                }
            } else if (orderBean.resultCode == 11004) {
                String string = getString(R.string.code_11004);
                showCommonDialog(string);
            } else if (orderBean.resultCode == 11005) {
                String string = getString(R.string.code_11005);
                showCommonDialog(string);
            } else if (orderBean.resultCode == 11007) {
                String string = getString(R.string.code_11007);
                showCommonDialog(string);
            } else if (orderBean.resultCode == 11011) {
                String string = getString(R.string.code_11011);
                showCommonDialog(string);
            } else if (orderBean.resultCode == 11012) {
                String string = getString(R.string.code_11012);
                showCommonDialog(string);
            }
        }
    }

    /**
     * Builds the notice dialog once; each call only sets the text.
     */
    private void showCommonDialog(String content) {
        if (commonDialog == null) {
            commonDialog = new CustomAlertDialog(ChatActivity.this, R.layout.layout_confirm_dialog);
            commonDialog.findViewById(R.id.confirm_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    commonDialog.dismiss();
                }
            });
        }
        TextView contentView = commonDialog.findViewById(R.id.confirm_content);
        contentView.setText(content);
        commonDialog.show();
    }

    @Override
    public void loadDataError(int requestCode, Throwable e) {
        // If the IM order request itself fails, the head is removed and marked MSG_ERROR like a
        // rejected order.
        if (requestCode == REQUEST_CREATE_IM_ORDER) {
            IMMessage msg = setoutMsgList.remove(0);
            Map<String, Object> map = msg.getLocalExtension();
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("MSG_ERROR", true);
            msg.setLocalExtension(map);
            NIMClient.getService(MsgService.class).saveMessageToLocal(msg, false);
            chatMsgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGiftList() {
        VideoRequest videoRequest = new VideoRequest();
        chatPresenter.getGiftList(videoRequest, REQUEST_GIFT_LIST);
    }

    /**
     * The buyer is the local user when userType is 0, otherwise the peer. Example: userId 10,
     * chatId 20, userType 0 gives buyer 10, called 20, type 0; any other userType gives buyer 20,
     * called 10, type 1.
     */
    @Override
    public void createImOrder() {
        int buyUserId;
        int calledUserId;
        int callingUserType;  //当前用户身份
        if (userType == 0) {
            buyUserId = userId;
            calledUserId = chatId;
            callingUserType = 0;
        } else {
            buyUserId = chatId;
            calledUserId = userId;
            callingUserType = 1;
        }
        CreateImOrderRequest request = new CreateImOrderRequest(buyUserId, calledUserId, callingUserType);
        chatPresenter.createImOrder(request, REQUEST_CREATE_IM_ORDER);
    }

    public void getUserMoney() {
        GetUserMoneyRequest request = new GetUserMoneyRequest();
        chatPresenter.getUserMoney(request, REQUEST_GET_USER_MONEY);
    }

    @Override
    public void isInblack() {

    }

    /**
     * Views and adapter assigned in initView and initData; the observers and callbacks above use
     * them.
     */
    private PtrClassicFrameLayout chatPtrClassicFrameLayout;
    private LinearLayout chat_gift_index_view;
    private ChatMsgAdapter chatMsgAdapter;
    private ImageView chatGiftGoToRechrge;
    private TextView chatGiftUserBalance;

    /**
     * Builds the resend confirmation dialog once. onItemClick adds the confirm action, bound to
     * the tapped message, each time it shows it.
     */
    private void initErrorDialog() {
        if (versionDialog == null) {
            versionDialog = new CustomAlertDialog(this, R.layout.layout_operater_dialog);
            versionDialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    versionDialog.dismiss();
                }
            });
            TextView buyNow = versionDialog.findViewById(R.id.operator_content);
            buyNow.setText(R.string.chat_resend_msg);
        }
    }

    /**
     * Closes the panels, offers a resend for failed messages, and otherwise acts on the part of
     * the message row that was tapped.
     */
    @Override
    public void onItemClick(View view, final IMMessage msg) {
        hideMoreView();
        InputMethodUtils.hideInputMethod(chatText);
        if (faceChoose.getVisibility() == View.VISIBLE) {
            faceChoose.setVisibility(View.GONE);
        }

        final Map<String, Object> localExtension = msg.getLocalExtension();
        if (localExtension != null) {
            try {
                // A message flagged MSG_ERROR opens the resend dialog. Without the key the cast of
                // null throws, the empty catch takes it, and the normal click handling runs.
                if ((boolean) localExtension.get("MSG_ERROR")) {
                    versionDialog.show();
                    versionDialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            versionDialog.dismiss();
                            // Resend clears the flag, removes the message from the list and local
                            // history, and queues it again 300 ms later as a new last entry before
                            // calling sendMsg.
                            localExtension.remove("MSG_ERROR");
                            msg.setLocalExtension(localExtension);
                            imMessagesList.remove(msg);
                            deleteMsg(msg);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    setoutMsgList.add(msg);
                                    imMessagesList.add(msg);
                                    chatMsgAdapter.notifyDataSetChanged();
                                    chatRecyclerView.scrollToPosition(chatMsgAdapter.getItemCount() - 1);
                                    sendMsg();
                                }
                            }, 300);
                        }
                    });
                    return;
                }
            } catch (Exception e) {

            }
        }
        switch (view.getId()) {
            case R.id.receive_img:
            case R.id.send_img: {

                TrackEvent.onTrack(this, "picture_message_play",
                        R.string.talking_data_picture_message_play);
                showBigPhoto(msg);

                break;
            }
            // Sent videos play from the local file, with the cover path kept at creation.
            case R.id.send_video: {
                if (msg.getMsgType() == null || !msg.getMsgType().equals(MsgTypeEnum.video)) {
                    break;
                }
                TrackEvent.onTrack(this, "video_message_play",
                        R.string.talking_data_video_message_play);
                VideoAttachment videoAttachment = (VideoAttachment) msg.getAttachment();
                Map<String, Object> map1 = msg.getLocalExtension();
                String coverPath = (String) map1.get(COVER_PATH);

                Intent it = new Intent(ChatActivity.this, ShortVideoPlayActivity.class);
                File file = new File(((VideoAttachment) msg.getAttachment()).getPath());
                it.putExtra("path", "file:///" + videoAttachment.getPath());
                Log.e(TAG, "path:" + videoAttachment.getPath());
                it.putExtra(COVER_PATH, coverPath);
                startActivity(it);
                break;
            }
            case R.id.receive_video: {
                if (msg.getMsgType() == null || !msg.getMsgType().equals(MsgTypeEnum.video)) {
                    break;
                }
                TrackEvent.onTrack(this, "video_message_play",
                        R.string.talking_data_video_message_play);
                VideoAttachment videoAttachment = (VideoAttachment) msg.getAttachment();
                // A received video plays only after its attachment has arrived and has a local
                // path; otherwise the tap starts the download.
                if (msg.getAttachStatus() == AttachStatusEnum.transferred
                        && !videoAttachment.getPath().isEmpty()) {
                    Intent it = new Intent(ChatActivity.this, ShortVideoPlayActivity.class);
                    it.putExtra("path", "file:///" + videoAttachment.getPath());
                    it.putExtra(COVER_PATH, videoAttachment.getThumbPath());
                    startActivity(it);
                } else {
                    NIMClient.getService(MsgService.class).downloadAttachment(msg, false);
                }
                break;
            }
            case R.id.event_item: {
                // Event cards open their accessUrl in the web view, titled by "title" or by the
                // app name when missing; without a URL nothing opens.
                JSONObject object = ((CustomAttachment) msg.getAttachment()).getData();
                String accessUrl = "";
                String title = getString(R.string.app_name);
                try {
                    accessUrl = object.getString("accessUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    title = object.getString("title");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!accessUrl.isEmpty()) {
                    Intent i = new Intent(this, LoboWebViewActivity.class);
                    i.putExtra("WEB_TITLE", title);
                    i.putExtra("WEB_URL", accessUrl);
                    startActivity(i);
                }
                break;
            }
            case R.id.send_voice:
            case R.id.receive_voice: {
                if (msg.getMsgType() == null || !msg.getMsgType().equals(MsgTypeEnum.audio)) {
                    break;
                }
                TrackEvent.onTrack(this, "voice_message_play",
                        R.string.talking_data_voice_message_play);
                playVoice(msg, view);

                break;
            }
            // The peer's avatar opens the peer's profile; the avatar on sent messages opens the
            // local user's own profile.
            case R.id.chat_receive_msg_portrait: {
                TrackEvent.onTrack(this, "portrait_message_click",
                        R.string.talking_data_portrait_message_click);
                Intent it = new Intent(ChatActivity.this, ProfileActivity.class);
                it.putExtra("profile_user_id", chatId);
                startActivity(it);
                break;
            }
            case R.id.chat_send_msg_portrait: {
                TrackEvent.onTrack(this, "portrait_message_click",
                        R.string.talking_data_portrait_message_click);
                Intent it = new Intent(ChatActivity.this, ProfileActivity.class);
                it.putExtra("profile_user_id", userId);
                startActivity(it);
                break;
            }
        }
    }

    /**
     * Plays or stops a voice message and moves the playing animation to the tapped bubble.
     */
    private void playVoice(IMMessage im, View view) {

        //处理语音是未读状态改为已读
        if (im.getDirect().equals(MsgDirectionEnum.In) && im.getMsgType().equals(MsgTypeEnum.audio)) {
            Map<String, Object> map = im.getLocalExtension();
            if (map == null) {
                map = new HashMap<>();
            }
            map.put("voice_unread", 0);
            im.setLocalExtension(map);
            NIMClient.getService(MsgService.class).updateIMMessage(im);
            //去掉未读状态的点
            View img = view.findViewById(R.id.chat_receive_msg_voice_unreding);
            img.setVisibility(View.INVISIBLE);
        }

        AudioAttachment attachment = (AudioAttachment) im.getAttachment();
        String path = attachment.getPath();
        // Without a local file path nothing plays.
        if (path != null && !path.isEmpty()) {
            // The previous bubble's animation stops and its icon returns to the static frame
            // before the new bubble takes over.
            if (animationDrawable2 != null && animationDrawable2.isRunning()) {
                animationDrawable2.stop();
            }
            if (voiceView != null) {
                if (voiceView.getId() == R.id.chat_send_msg_voice_icon) {
                    voiceView.setImageResource(R.drawable.send_message_voice_b3);
                }

                if (voiceView.getId() == R.id.chat_receive_msg_voice_icon) {
                    voiceView.setImageResource(R.drawable.receive_message_voice_a3);
                }
            }
            if (view.getId() == R.id.send_voice) {
                voiceView = view.findViewById(R.id.chat_send_msg_voice_icon);
                voiceView.setImageResource(R.drawable.chat_voice_send);
            }
            if (view.getId() == R.id.receive_voice) {
                voiceView = view.findViewById(R.id.chat_receive_msg_voice_icon);
                voiceView.setImageResource(R.drawable.chat_voice_receive);
            }
            // The animated drawable set just above becomes the one animHandler controls.
            animationDrawable2 = (AnimationDrawable) voiceView.getDrawable();
            // Tapping the clip that is playing stops it. Any other tap stops the current clip and
            // starts the new one on the music stream.
            if (currentPlayPath.equals(path) && audioPlayer.isPlaying()) {
                audioPlayer.stop();
                //如果成功停止拨放
                Message msg = new Message();
                msg.what = 1;
                animHandler.sendMessage(msg);
            } else {
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop();
                }
                audioPlayer.setDataSource(path);
                audioPlayer.setOnPlayListener(onPlayListener);
                audioPlayer.start(AudioManager.STREAM_MUSIC);
                currentPlayPath = path;
                Message msg = new Message();
                msg.what = 0;
                animHandler.sendMessage(msg);
            }
        }
    }

    /**
     * Long press shows a delete tip, then a confirm dialog. The confirm button is the view tagged
     * 1, and it removes the message from the list and the local history.
     */
    @Override
    public void onItemLongClick(View view, final IMMessage im) {
        PopupWindowTools.showTipPopupWindow(view, getString(R.string.chat_view_del),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View view = LayoutInflater.from(ChatActivity.this).inflate(R.layout
                                .layout_custom_alertdialog_dog_nor, null);
                        final AlertDialog dialog = NimUtil.createDogDialog(ChatActivity.this, view, R.string.chat_delete_msg,
                                R.string.chat_chat_cancle, R.string.chat_view_sure);
                        View viewSure = view.findViewWithTag(1);
                        viewSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                imMessagesList.remove(im);
                                deleteMsg(im);
                                chatMsgAdapter.notifyDataSetChanged();
                                TrackEvent.onTrack(ChatActivity.this,
                                        "chat_delete_click",
                                        R.string.talking_data_chat_delete_click);
                            }
                        });
                    }
                });
    }

    @Override
    public void unSubscribe() {

    }

    /**
     * Page 0 and the last page are blank views around one 7-column grid per emoji page. Each
     * grid's taps go to onItemClick(AdapterView...).
     */
    private void initViewPager() {
        pageViews = new ArrayList<>();

        View nullView1 = new View(this);
        // 设置透明背景
        nullView1.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView1);

        faceAdapters = new ArrayList<>();

        for (int i = 0; i < emojis.size(); i++) {
            GridView view = new GridView(this);

            FaceAdapter adapter = new FaceAdapter(this, emojis.get(i));
            view.setAdapter(adapter);
            faceAdapters.add(adapter);
            view.setOnItemClickListener(this);
            view.setNumColumns(7);
            view.setBackgroundColor(Color.TRANSPARENT);
            view.setHorizontalSpacing(1);
            view.setVerticalSpacing(1);
            view.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            view.setCacheColorHint(0);
            view.setPadding(5, 0, 5, 0);
            view.setSelector(new ColorDrawable(Color.TRANSPARENT));
            view.setLayoutParams(new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);

            pageViews.add(view);
        }

        View nullView2 = new View(this);
        // 设置透明背景
        nullView2.setBackgroundColor(Color.TRANSPARENT);
        pageViews.add(nullView2);
    }

    /**
     * One 8 by 8 dot per page. The dots of the blank end pages are hidden, and dot 1, the first
     * real page, starts highlighted.
     */
    private void initPoint() {

        pointViews = new ArrayList<>();
        ImageView imageView;
        for (int i = 0; i < pageViews.size(); i++) {
            imageView = new ImageView(this);
            imageView.setBackgroundResource(R.drawable.d1);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 10;
            layoutParams.width = 8;
            layoutParams.height = 8;
            faceImage.addView(imageView, layoutParams);
            if (i == 0 || i == pageViews.size() - 1) {
                imageView.setVisibility(View.GONE);
            }
            if (i == 1) {
                imageView.setBackgroundResource(R.drawable.d2);
            }
            pointViews.add(imageView);

        }
    }

    /**
     * Starts on page 1, the first real emoji page, so current is 0.
     */
    private void fillData() {

        faceContains.setAdapter(new ViewPagerAdapter(pageViews));

        faceContains.setCurrentItem(1);
        current = 0;
        faceContains.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int arg0) {

                // Swiping onto a blank end page sends the pager back to its neighbour. Example:
                // with 3 emoji pages (5 pages in total), selecting page 4 jumps back to page 3.
                // That change selects again and sets current to 2.
                current = arg0 - 1;
                drawPoint(arg0);

                if (arg0 == pointViews.size() - 1 || arg0 == 0) {
                    if (arg0 == 0) {
                        faceContains.setCurrentItem(arg0 + 1);// 将viewpager切换到第二个
                        pointViews.get(1).setBackgroundResource(R.drawable.d2);
                    } else {
                        faceContains.setCurrentItem(arg0 - 1);// 将viewpager切换到倒数第二个
                        pointViews.get(arg0 - 1).setBackgroundResource(
                                R.drawable.d2);

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * Highlights the dot at index and resets the rest; the loop starts at 1 because dot 0 belongs
     * to the hidden blank page.
     */
    public void drawPoint(int index) {

        for (int i = 1; i < pointViews.size(); i++) {
            if (index == i) {
                pointViews.get(i).setBackgroundResource(R.drawable.d2);
            } else {
                pointViews.get(i).setBackgroundResource(R.drawable.d1);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击表情：删除键删除前一个字符或表情，其余插入表情
        ChatEmoji emoji = (ChatEmoji) faceAdapters.get(current).getItem(position);
        // For the delete key, a "]" just before the cursor removes everything back to the previous
        // "[". Example: "ab[cd]" with the cursor at 6 finds "[" at 2 and deletes 2 to 6, leaving
        // "ab"; other text loses one character.
        if (emoji.getId() == R.drawable.face_del_ico_dafeult) {
            int selection = chatText.getSelectionStart();
            String text = chatText.getText().toString();
            if (selection > 0) {
                String text2 = text.substring(selection - 1, selection);
                if ("]".equals(text2)) {
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    chatText.getText().delete(start, end);
                    return;
                }
                chatText.getText().delete(selection - 1, selection);
            }
        }
        // An emoji with a character code is turned into an image span and appended at the end of
        // the text, not at the cursor.
        if (!TextUtils.isEmpty(emoji.getCharacter())) {
            SpannableString spannableString = FaceConversionUtil.getInstace().addFace(this, emoji.getId(), emoji.getCharacter());
            chatText.append(spannableString);
        }

    }

    /***
     * 创建普通订单
     */
    public void createOrder() {
        // Type-1 users cannot start a call here. Everyone else sends a request with themselves as
        // the first party and the peer as the second.
        if (userType == 1) {
            return;
        }
        CreateOrderRequest request;

        if (userType == 1) {
            request = new CreateOrderRequest("" + chatId, "" + userId, "2", 1, "");
        } else {
            request = new CreateOrderRequest("" + userId, "" + chatId, "1", 1, "");
        }
        chatPresenter.createOrder(request, REQUEST_CREATE_ORDER);
    }

    /**
     * Hides both bottom panels, gift and emoji.
     */
    private void hideMoreView() {
        giftView.setVisibility(View.GONE);
        faceChoose.setVisibility(View.GONE);
    }

    /**
     * Built once in initView with the current price text, which sendMsg refreshes before each
     * show.
     */
    private void initIMFreeDialog() {
        iMFreeDialog = new CustomAlertDialog(this, R.layout.layout_confirm_dialog);
        iMFreeContent = iMFreeDialog.findViewById(R.id.confirm_content);
        iMFreeContent.setText(String.format(getString(R.string.chat_msg_price), String.valueOf(SocketAck.isIMFree)));
        iMFreeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing without confirming leaves dialogClose at 0, so the waiting head
                // message is removed and marked MSG_ERROR instead of being sent.
                if (dialogClose == 0) {
                    if (setoutMsgList.size() > 0) {
                        IMMessage message = setoutMsgList.remove(0);
                        Map<String, Object> map = message.getLocalExtension();
                        if (map == null) {
                            map = new HashMap<>();
                        }
                        map.put("MSG_ERROR", true);
                        message.setLocalExtension(map);
                        NIMClient.getService(MsgService.class).saveMessageToLocal(message, false);
                        chatMsgAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 跳转查看大图
     */
    private void showBigPhoto(IMMessage msg) {
        // Collects every image message in list order: a local file URI for sent ones, the remote
        // URL for received ones. p is the tapped image's index in this list, so the pager opens on
        // it.
        ArrayList<String> list = new ArrayList<>();
        int p = 0;
        for (int i = 0; i < imMessagesList.size(); i++) {
            IMMessage temp = imMessagesList.get(i);
            if (temp.getMsgType().equals(MsgTypeEnum.image)) {
                ImageAttachment attachment = (ImageAttachment) temp.getAttachment();
                if (temp.getUuid().equals(msg.getUuid())) {
                    p = list.size();
                }
                if (temp.getDirect().equals(MsgDirectionEnum.Out)) {
                    list.add("file://" + attachment.getPath());
                } else {
                    list.add(attachment.getUrl());
                }
            }
        }
        new PhotoPagerConfig.Builder(this)
                .setBigImageUrls(list)
                .setPosition(p)
                .setOpenDownAnimate(false)
                .build();
    }

    /**
     * Rejects numbers that fail the phone check, then requests a code through the compel or plain
     * route.
     */
    private void getSmsCode() {
        String phoneNum = getBindPhoneNum();
        if (!StringUtils.checkPhone(phoneNum)) {
            ToastUtil.showShortMessage(this, R.string.bind_phone_num_err);
            return;
        }
        SmsRequest request = new SmsRequest(phoneNum, String.valueOf(3));
        if (ifCompel) {
            chatPresenter.getSmsCodeCfcompel(request, REQUEST_BIND_CODE_2);
        } else {
            chatPresenter.getSmsCode(request, REQUEST_BIND_CODE);
        }
    }

    /**
     * Submits the phone and the trimmed code, choosing the route by ifCompel as getSmsCode does.
     */
    private void bindPhone() {
        BindPhoneRequest request = new BindPhoneRequest("----", getBindPhoneNum(), getBindVerificationCode());
        if (ifCompel) {
            chatPresenter.bindPhoneOfCompel(request, REQUEST_BIND_PHONE_2);
        } else {
            chatPresenter.bindPhone(request, REQUEST_BIND_PHONE);
        }
    }

    /**
     * Builds a new prompt on each call. Confirming turns on the compel route and asks for the code
     * again right away.
     */
    public void showCompelBindDailog() {
        final CustomAlertDialog dialog = new CustomAlertDialog(this, R.layout.layout_operater_dialog);
        dialog.findViewById(R.id.operator_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView buyNow = dialog.findViewById(R.id.operator_confirm);
        buyNow.setText(R.string.compel_go_on);
        dialog.findViewById(R.id.operator_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ifCompel = true;
                getSmsCode();
            }
        });
        TextView content = dialog.findViewById(R.id.operator_content);
        content.setTextSize(14f);
        content.setText(R.string.compel_bind_tip);
        dialog.show();
    }

    /**
     * Creates the FAQ dialog once and loads its image from a drawable through a res-scheme URI.
     * Tapping the image opens the FAQ page and closes the dialog.
     */
    private void showFAQDialog() {
        if (faqDialog == null) {
            faqDialog = new CustomAlertDialog(this, R.layout.layout_faq);
            SimpleDraweeView faqImg = (SimpleDraweeView) faqDialog.findViewById(R.id.faq_img);

            faqImg.setImageURI(new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.img_faq))
                    .build());
            faqImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(ChatActivity.this, LoboWebViewActivity.class);
                    i.putExtra("WEB_TITLE", getString(R.string.faq_title));
                    i.putExtra("WEB_URL", ServerConfig.H5_FAQ);
                    startActivity(i);
                    faqDialog.dismiss();
                }
            });
        }

        faqDialog.show();
    }
}
