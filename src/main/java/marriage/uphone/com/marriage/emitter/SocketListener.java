/*
 * Turns named socket events into app-wide EventBus posts, and for incoming calls asks the server
 * to validate the order before opening the call screen. onEvent parses each event's JSON payload
 * and either posts an event, logs in on connect, or for a ringing call stores a prepared Intent
 * (video) or Bundle (orderType 2) keyed by order id and calls checkOrder. The presenter answers
 * through loadDataSucceed, which looks up the stored entry by the order id it gets back, adds the
 * caller's details and starts the call activity. onCallMsgTimeEvent schedules a delayed
 * call-duration query whose answer is matched back to its message id through msgTimeMap and an
 * incrementing index. All this state lives in one shared instance.
 */
package marriage.uphone.com.marriage.emitter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.CallMsgTimeBean;
import marriage.uphone.com.marriage.bean.FlutterType;
import marriage.uphone.com.marriage.bean.OrderBean;
import marriage.uphone.com.marriage.event.AnswerRequestEvent;
import marriage.uphone.com.marriage.event.BalanceUpdateEvent;
import marriage.uphone.com.marriage.event.BlurEvent;
import marriage.uphone.com.marriage.event.BossInformEvent;
import marriage.uphone.com.marriage.event.CallMsgTimeEvent;
import marriage.uphone.com.marriage.event.FullScreenFlutterEvent;
import marriage.uphone.com.marriage.event.GiftEvent;
import marriage.uphone.com.marriage.event.VIPBuyEvent;
import marriage.uphone.com.marriage.event.VideoCallEvent;
import marriage.uphone.com.marriage.event.VoiceBillingEvent;
import marriage.uphone.com.marriage.presenter.SocketPresenter;
import marriage.uphone.com.marriage.request.CallTimeRequest;
import marriage.uphone.com.marriage.request.SocketRequest;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.DeviceUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.ScreenUtil;
import marriage.uphone.com.marriage.utils.SharedPreferenceUtil;
import marriage.uphone.com.marriage.utils.StringUtils;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.VideoChatActivity;
import marriage.uphone.com.marriage.view.activity.VoiceChatActivity;
import marriage.uphone.com.marriage.view.inf.ISocketView;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ISocketView so that the SocketPresenter created in the constructor reports its
 * results back to this object's loadDataSucceed.
 */
public class SocketListener implements ISocketView {
    
    /**
     * Event names used on the socket; onEvent switches on a subset of them, and LOBO_LOGIN is the
     * name under which loginSocket emits the login payload.
     */
    public static final String LOBO_PING = "ping300";             //ping
    public static final String LOBO_LOGIN = "login300";           //登陆消息
    @Deprecated
    public static final String LOBO_PROPS_EVENT = "PropsEvent";   //已使用道具
    public static final String LOBO_GRATUITY = "gratuity300";     //赠送礼物推送给对方
    public static final String LOBO_VIDEOING_RECHARGE = "videoingRecharge";   //通话中充值成功
    @Deprecated
    public static final String LOBO_FRIENDS = "Friends";           //好友业务，增删改
    public static final String LOBO_BOSS = "boss";                //boss
    public static final String LOBO_RECHARGE = "recharge";        //充值成功
    public static final String LOBO_SELLER_STATUS_CHANGE = "SellerStatusChange";                //切换状态（速度上线）
    public static final String LOBO_VIDEO_CALL_REQUEST = "videoCallRequest";                    //通话请求
    public static final String LOBO_VIDEO_ANSWER_REQUEST = "videoAnswerRequest";                //接通电话
    public static final String LOBO_VIDEO_HEART_BEAT = "videoCallHeartBeat";                    //通话心跳
    public static final String LOBO_VIDEO_CALL_EVENT = "videocallevent";                        //主动结束通话
    public static final String LOBO_VIDEO_BLUR = "setMaskLayer";
    public static final String LOBO_PUSH_MSG = "PushMessage";                                   //消息推送
    @Deprecated
    public static final String LOBO_VIDEO = "video";                                            //视频通话
    public static final String VOICE_BILLING_REQUEST = "voiceMoneyNotice";                                            //语音电话返回计费
    public static final String VIP_BUY = "vipBuy";                                            //vip购买

    /**
     * Connection lifecycle names; of these only EVENT_CONNECT has a case in onEvent, where it
     * triggers the socket login.
     */
    public static final String EVENT_RECONNECT = "reconnect";
    public static final String EVENT_RECONNECTING = "reconnecting";
    public static final String EVENT_CONNECT_ERROR = "connect_error";
    public static final String EVENT_CONNECT_TIMEOUT = "connect_timeout";
    public static final String EVENT_DISCONNECT = "disconnect";
    public static final String EVENT_CONNECT = "connect";
    public static final String EVENT_RECHARGE_NOTIFY = "rechargeNotify";
    public static final String EVENT_GRATUITY_NOTIFY = "gratuityNotify";
    public static final String EVENT_ONLINE_NOTIFY = "onLineNotify";
    public static final String EVENT_BADGE_NOTIFY = "badegeNotify";

    private static final String TAG = "****SocketListener";
    /**
     * The single instance handed out by getInstance; its maps and counter persist between events.
     */
    private static SocketListener socketListener;
    private Context mContext = null;
    /**
     * Video-call Intents keyed by order id, filled when a call rings and read when the order
     * validation succeeds.
     */
    private Map<Integer, Intent> messageMap = new HashMap<>();
    /**
     * Bundles for orderType 2 calls keyed by order id; an entry is removed once the voice screen
     * has been launched.
     */
    private Map<Integer, Bundle> voiceMap = new HashMap<>();
    /**
     * Message ids keyed by the request index of a call-duration query, so the answer can be tied
     * back to its message; removed when the answer has code 1104.
     */
    private Map<Integer, String> msgTimeMap = new HashMap<>();
    /**
     * Counter that gives each duration query a distinct key, starting at 10 and incremented once
     * per query.
     */
    private int index = 10;

    private SocketPresenter socketPresenter;
    /**
     * Request codes passed to the presenter and handed back in loadDataSucceed to choose which
     * branch handles the result.
     */
    private static final int REQUEST_VALID_TIME = 3;
    private static final int REQUEST_VALID_VOICE_ORDER = 2;
    private static final int REQUEST_VALID_ORDER = 1;


    /**
     * Private so that instances come only from getInstance; the presenter is built with this
     * object as its view.
     */
    private SocketListener(Context context) {
        this.mContext = context;
        socketPresenter = new SocketPresenter(this);
    }

    /**
     * Creates the instance on first use; every call then replaces mContext with the given context,
     * so later events and callbacks use the context from the most recent call.
     */
    public static SocketListener getInstance(Context context) {
        if (socketListener == null)
            socketListener = new SocketListener(context);
        socketListener.mContext = context;
        return socketListener;
    }

    /**
     * Cases other than EVENT_CONNECT and VIP_BUY read args[0]; with no arguments they throw
     * ArrayIndexOutOfBoundsException, which only the call-request and boss cases catch.
     */
    public void onEvent(String eventName, Object... args) {
        Log.e(TAG, "event-->" + eventName);
        if (args.length > 0)
            Log.e(TAG, "" + args[0]);
        switch (eventName) {
            case LOBO_VIDEO_ANSWER_REQUEST:
                try {
                    // Concatenating with an empty string lets both a String and a JSONObject
                    // argument be parsed; a missing "type" key ends in the catch and nothing is
                    // posted.
                    JSONObject jsonObject = new JSONObject(args[0]+"");
                    int type = jsonObject.getInt("type");

                    AnswerRequestEvent answerRequestEvent = new AnswerRequestEvent(type);
                    EventBus.getDefault().post(answerRequestEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case LOBO_VIDEO_BLUR:
                //开启模糊的
                try {
                    // Same parsing as the answer case; subscribers get only the integer type.
                    JSONObject jsonObject = new JSONObject(args[0] +"");
                    int type = jsonObject.getInt("type");
                    BlurEvent blurEvent = new BlurEvent(type);
                    EventBus.getDefault().post(blurEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case EVENT_CONNECT:
                // loginSocket returns false only when building the JSON payload throws, so success
                // here means the emit was issued, not that the server accepted it.
                boolean isSuccess = loginSocket();
                if (!isSuccess) {
                    Log.e(TAG, "socket登录发生异常");
                } else {
                    Log.e(TAG, "客户端socket登录正常");
                }
                break;

            case LOBO_VIDEO_CALL_REQUEST:
                //视频通话来电
                int orderId = 0;
                try {
                    // A missing orderId, yunxinMsgId, fromUserId, yunxinId or type key aborts the
                    // whole case in the catch, before the screen is woken.
                    JSONObject videoCall = new JSONObject("" + args[0]);
                    orderId = videoCall.getInt("orderId");
                    String videoMsgId = videoCall.getString("yunxinMsgId");
                    int fromUserId = videoCall.getInt("fromUserId");
                    String netId = videoCall.getString("yunxinId");
                    int type = videoCall.getInt("type");
                    int orderType;
                    // orderType is optional; when it is absent or not an int it defaults to 1, the
                    // video branch.
                    try {
                        orderType = videoCall.getInt("orderType");
                    } catch (Exception e) {
                        e.printStackTrace();
                        orderType = 1;
                    }

                    //保证程序后台能接起电话
                    if (type == 1) {
                        // The Bundle is stored under the order id before checkOrder, because the
                        // voice branch of loadDataSucceed finds it through the order id the server
                        // returns.
                        if (orderType == 2) {
                            //密聊
                            Bundle extras = new Bundle();
                            extras.putInt("toUserId", fromUserId);
                            extras.putString("orderId", orderId + "");
                            extras.putString("msgId", videoMsgId);
                            extras.putString("yunxinId", netId);
                            voiceMap.put(orderId, extras);
                            checkOrder(orderId + "", UserDataUtils.getUserId(mContext) + "", REQUEST_VALID_VOICE_ORDER);
                        } else if (orderType == 1) {
                            //视频
                            checkOrder(orderId + "", UserDataUtils.getUserId(mContext) + "", REQUEST_VALID_ORDER);
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is later
                            // started from the application context, not from an activity. The
                            // Intent is stored rather than started so loadDataSucceed can add the
                            // caller's details first; orderType values other than 1 and 2 prepare
                            // nothing.
                            Intent intent = new Intent(mContext.getApplicationContext(), VideoChatActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("VIDEO_ORDER", orderId);
                            intent.putExtra("IF_ATIVE", false);
                            intent.putExtra("VIDEO_MSG_ID", videoMsgId);
                            intent.putExtra("toUserId", fromUserId);
                            intent.putExtra("toYunXinId", netId);
                            messageMap.put(orderId, intent);
                        }
                    } else {
                        //待接通电话取消
                        VideoCallEvent event = new VideoCallEvent(orderId, type, orderType);
                        EventBus.getDefault().post(event);
                    }
                    // Runs for every call-request event whose parsing succeeded, ringing or not.
                    ScreenUtil.wakeUpAndUnlock(mContext);
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case VOICE_BILLING_REQUEST:
                Log.e(TAG, "voiceMoneyNotice:");
                // The payload must be a plain integer string; anything else throws
                // NumberFormatException, which this case does not catch.
                VoiceBillingEvent voiceBillingEvent = new VoiceBillingEvent(Integer.valueOf("" + args[0].toString()));
                EventBus.getDefault().post(voiceBillingEvent);

                break;
                case LOBO_RECHARGE:
                try {
                    JSONObject jsonObject = new JSONObject(args[0].toString());
                    // isOk equal to 1 yields a success flag of true and any other value false;
                    // balance and rechargedMoney are passed either way, so isOk 0 with balance 500
                    // still posts balance 500.
                    int isOk = jsonObject.getInt("isOk");
                    int balance = jsonObject.getInt("balance");
                    int rechargedMoney = jsonObject.getInt("rechargedMoney");
                    BalanceUpdateEvent event ;
                    if (isOk == 1) {
                        event = new BalanceUpdateEvent(true, balance, rechargedMoney);
                    } else {
                        event = new BalanceUpdateEvent(false, balance, rechargedMoney);
                    }
                    EventBus.getDefault().post(event);


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case LOBO_GRATUITY:
                try {
                    JSONObject jsonObject = new JSONObject("" + args[0]);
                    // Subscribers receive the whole parsed payload and extract the gift fields
                    // themselves.
                    GiftEvent giftEvent = new GiftEvent(jsonObject);
                    EventBus.getDefault().post(giftEvent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            case LOBO_BOSS:
                try {
                    JSONObject jsonObject = new JSONObject("" + args[0]);
                    // The type comes from the first element of dataCollection; an empty or missing
                    // array throws JSONException and nothing is posted.
                    int type = jsonObject.getJSONArray("dataCollection").getJSONObject(0).getInt("type");
                    BossInformEvent bossEvent = new BossInformEvent(type, jsonObject);
                    EventBus.getDefault().post(bossEvent);
                    // For type 20 the first element's "message" is parsed into SocketAck.isIMFree,
                    // while the stored preference is set to 0 whatever was parsed; a non-numeric
                    // message is caught after the event has already been posted.
                    if (type == 20) {
                        SocketAck.isIMFree = Integer.parseInt(jsonObject.getJSONArray("dataCollection")
                                .getJSONObject(0).getString("message"));
                        SharedPreferenceUtil.put(mContext, "isIMFree", 0);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case VIP_BUY:
                Log.e("****", "VIP_BUY:vipBuy");
                // Marks the user as VIP locally through the application context before telling
                // subscribers.
                UserDataUtils.setIsVIP(MyApplication.getContext(), 1);
                VIPBuyEvent vipEvent = new VIPBuyEvent(1);
                EventBus.getDefault().post(vipEvent);
                break;

            case EVENT_GRATUITY_NOTIFY:
                // While auditState is true the notification is dropped; return leaves onEvent,
                // which here has the same effect as break because nothing follows the switch.
                if (MyApplication.auditState)
                    return;
                // The raw payload text is passed on, with FlutterType telling the subscriber which
                // overlay to show.
                FullScreenFlutterEvent giftFlutterEvent = new FullScreenFlutterEvent("" + args[0], FlutterType.GIFT);
                EventBus.getDefault().post(giftFlutterEvent);
                break;

            case EVENT_RECHARGE_NOTIFY:
                if (MyApplication.auditState)
                    return;
                FullScreenFlutterEvent rechargeFlutterEvent = new FullScreenFlutterEvent("" + args[0], FlutterType.RECHARGE);
                EventBus.getDefault().post(rechargeFlutterEvent);
                break;

            case EVENT_BADGE_NOTIFY:
                if (MyApplication.auditState)
                    return;
                FullScreenFlutterEvent badgeFlutterEvent = new FullScreenFlutterEvent("" + args[0], FlutterType.BADGE);
                EventBus.getDefault().post(badgeFlutterEvent);
                break;

            case EVENT_ONLINE_NOTIFY:
                if (MyApplication.auditState)
                    return;
                FullScreenFlutterEvent onlineFlutterEvent = new FullScreenFlutterEvent("" + args[0], FlutterType.ONLINE);
                EventBus.getDefault().post(onlineFlutterEvent);
                break;
        }
    }

    /**
     * 登录Socket
     */
    private boolean loginSocket() {
        // The login payload identifies the user, the session, the app version and the device.
        int userId = UserDataUtils.getUserId(mContext);
        String session = UserDataUtils.getSession(mContext);
        JSONObject object = new JSONObject();
        try {
            // Brand, model and OS release joined by underscores.
            String deviceType = android.os.Build.BRAND
                    + "_" + android.os.Build.MODEL
                    + "_" + android.os.Build.VERSION.RELEASE;

            String appVersionName = StringUtils.getVersionName(mContext);

            object.put("userId", userId);
            object.put("version", appVersionName);
            object.put("device", deviceType);
            object.put("session", session);
            // The product code is sent as the fixed string "1".
            object.put("productCode", "1");
            object.put("deviceNo", DeviceUtil.getDeviceId(MyApplication.getContext()));  //设备标识

            // Returns true right after emitting; the server's reply, if any, is not awaited here.
            SocketService.getInstance().emit(mContext, LOBO_LOGIN, object);
            return true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 密聊去服务器请求给对方打电话的权限API
     *
     * @param orderID：服务器返回
     * @param userId：自己id
     */
    @Override
    public void checkOrder(String orderID, String userId, int requestCode) {
        // Both branches build the same SocketRequest and differ only in the code forwarded to the
        // presenter; any other code, including REQUEST_VALID_TIME, does nothing.
        if (requestCode == REQUEST_VALID_ORDER) {
            SocketRequest request = new SocketRequest(orderID, userId);
            socketPresenter.validOrder(request, REQUEST_VALID_ORDER);
        } else if (requestCode == REQUEST_VALID_VOICE_ORDER) {
            SocketRequest request = new SocketRequest(orderID, userId);
            socketPresenter.validOrder(request, REQUEST_VALID_VOICE_ORDER);
        }
    }

    @Override
    public void loadDataSucceed(int requestCode, Object obj) {
        if (requestCode == REQUEST_VALID_ORDER) {
            if (obj instanceof OrderBean) {
                OrderBean orderBean = (OrderBean) obj;
                // Only result code 1101 opens the call; any other code leaves the stored Intent in
                // messageMap and nothing is started.
                if (orderBean.resultCode == 1101) {
                    String orderRedisId = orderBean.dataCollection.getOrderRedisId();
                    // orderRedisId must parse to the same integer used as the key when the call
                    // rang; if no entry exists the lookup returns null and the following putExtra
                    // calls throw.
                    Intent intent = messageMap.get(Integer.parseInt(orderRedisId));
                    intent.putExtra("toPortrait", orderBean.dataCollection.getCallingPortrait());
                    intent.putExtra("toPrice", orderBean.dataCollection.getPrice());
                    intent.putExtra("toNickName", orderBean.dataCollection.getCallingNickName());
                    intent.putExtra("toGradeUrl", orderBean.dataCollection.getCallingGradeUrl());
                    intent.putExtra("toGrade", orderBean.dataCollection.getCallingGrade());
                    intent.putExtra("toUserType", orderBean.dataCollection.getCallingUserType());
                    intent.putExtra("userGrade", orderBean.dataCollection.getCalledGrade());
                    intent.putExtra("toGradeHeadUrl", orderBean.dataCollection.getCallingGradeHeadUrl());
                    intent.putExtra("ORDER_DATA", orderBean.dataCollection);
                    // When the ring event carried a blank or absent message id, a called-message
                    // is created through NimUtil and its uuid stored, using the nickname and
                    // portrait just copied from the server response.
                    String videoMsgId = intent.getStringExtra("VIDEO_MSG_ID");
                    if (videoMsgId == null || (videoMsgId != null && videoMsgId.trim().length() <= 0)) {
                        Map<String, Object> videoMap = new HashMap<>();
                        videoMap.put("userid", intent.getIntExtra("toUserId", 0) + "");
                        videoMap.put("nickname", intent.getStringExtra("toNickName"));
                        videoMap.put("headurl", intent.getStringExtra("toPortrait"));
                        videoMap.put("netid", intent.getStringExtra("toYunXinId"));
                        videoMap.put("gradeHeadUrl", orderBean.dataCollection.getCallingGradeHeadUrl());
                        videoMap.put("userType", orderBean.dataCollection.getCallingUserType());
                        intent.putExtra("VIDEO_MSG_ID",
                                NimUtil.createVideoCalledMsg(mContext.getApplicationContext(),
                                        intent.getStringExtra("toYunXinId"), videoMap).getUuid());
                    }
                    // Started from the application context, which is why the Intent was built with
                    // FLAG_ACTIVITY_NEW_TASK.
                    mContext.getApplicationContext().startActivity(intent);
                }
            }
        } else if (requestCode == REQUEST_VALID_VOICE_ORDER) {
            if (obj instanceof OrderBean) {
                OrderBean orderBean = (OrderBean) obj;
                if (orderBean.resultCode == 1101) {
                    final OrderBean.Data orderData = orderBean.dataCollection;
                    if (orderData != null) {
                        // Same id matching as the video branch; a missing Bundle makes the
                        // following getString call throw.
                        Bundle bundle = voiceMap.get(Integer.parseInt(orderData.getOrderRedisId()));
                        String msgId = bundle.getString("msgId");
                        String yunxinId = bundle.getString("yunxinId");
                        // Marks the call as received rather than placed, for the voice screen.
                        bundle.putBoolean("isInitiative", false);
                        bundle.putInt("toPrice", Integer.valueOf(orderData.getPrice()));
                        bundle.putString("toLevel", orderData.getCallingGradeUrl());
                        bundle.putString("toNickName", orderData.getCallingNickName());
                        bundle.putString("toAvator", orderData.getCallingPortrait());
                        bundle.putString("toGradeHeadUrl", orderData.getCallingGradeHeadUrl());
                        bundle.putString("toUserType", orderData.getCallingUserType());
                        bundle.putSerializable("voiceMsg", null);
                        // Same fallback as the video branch: without a message id from the ring
                        // event, one is created and its uuid stored under "msgId".
                        if (msgId == null || (msgId != null && msgId.trim().length() <= 0)) {
                            Map<String, Object> videoMap = new HashMap<>();
                            videoMap.put("userid", bundle.getInt("toUserId", 0) + "");
                            videoMap.put("nickname", bundle.getString("toNickName"));
                            videoMap.put("headurl", bundle.getString("toAvator"));
                            videoMap.put("netid", bundle.getString("yunxinId"));
                            videoMap.put("gradeHeadUrl", orderData.getCallingGradeHeadUrl());
                            videoMap.put("userType", orderData.getCallingUserType());
                            bundle.putString("msgId",
                                    NimUtil.createVideoCalledMsg(mContext.getApplicationContext(), yunxinId, videoMap)
                                            .getUuid());
                        }
                        VoiceChatActivity.skipActivity(mContext.getApplicationContext(), true, bundle);
                        // Removed only after launching, so a failed validation leaves the Bundle
                        // in voiceMap.
                        voiceMap.remove(Integer.parseInt(orderData.getOrderRedisId()));
                    }
                }
            }
        } else if (requestCode == REQUEST_VALID_TIME) {
            // The result is cast without a type check; this branch expects the presenter to return
            // a CallMsgTimeBean for REQUEST_VALID_TIME.
            CallMsgTimeBean callMsgTimeBean = (CallMsgTimeBean) obj;
            // Only code 1104 is handled; with any other code the msgTimeMap entry stays.
            if (callMsgTimeBean.resultCode == 1104) {
                if (callMsgTimeBean.dataCollection > 0) {
                    String msgId = msgTimeMap.get(callMsgTimeBean.itemIndex);
                    // Five is subtracted and the result floored at 0, so a value of 65 gives 60
                    // and a value of 3 gives 0.
                    int lastTime = callMsgTimeBean.dataCollection - 5;
                    NimUtil.queryMessageByUuid(msgId, lastTime >= 0 ? lastTime : 0);
                }
                // Removed even when the returned duration is 0, so each index is consumed once.
                msgTimeMap.remove(callMsgTimeBean.itemIndex);
            }
        }
    }

    /**
     * The remaining ISocketView callbacks are empty, so a failed request is ignored and the stored
     * Intent or Bundle stays in its map.
     */
    @Override
    public void prepareRequest(int requestCode) {

    }

    @Override
    public void loadCompleted(int requestCode) {

    }

    @Override
    public void loadDataError(int requestCode, Throwable error) {

    }

    /**
     * Ids of 0 or below are sent as empty strings; callingUserId 0 and calledUserId 42 become ""
     * and "42".
     */
    public void onCallMsgTimeEvent(CallMsgTimeEvent callMsgTimeEvent) {
        int callingUserId = callMsgTimeEvent.callingUserId;
        String callingUserIdStr = "";
        String calledUserIdStr = "";
        if (callingUserId > 0) {
            callingUserIdStr = "" + callingUserId;
        }
        int calledUserId = callMsgTimeEvent.calledUserId;

        if (calledUserId > 0) {
            calledUserIdStr = "" + calledUserId;
        }

        getDurationByUserId(callMsgTimeEvent.msgId, callingUserIdStr, calledUserIdStr, callMsgTimeEvent.orderId);
    }


    private void getDurationByUserId(final String msgId, final String callingUserId, final String calledUserId,
                                     final String orderId) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one; the query runs after a 1000 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CallTimeRequest request = new CallTimeRequest(callingUserId + "", calledUserId + "", orderId);
                // The index is taken when the delayed task runs and is sent with the request so
                // the response's itemIndex can find msgId in msgTimeMap.
                int itemIndex = index++;
                msgTimeMap.put(itemIndex, msgId);
                request.setItemIndex(itemIndex);
                socketPresenter.getCallMsgTime(request, REQUEST_VALID_TIME);
            }
        }, 1000);
    }
}
