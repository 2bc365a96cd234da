/*
 * Runs one voice call screen. While the call is waiting, a looping ringtone plays and a countdown
 * runs for the caller or the callee; when the countdown ends and no seconds have been counted, the
 * activity finishes. Once the call connects, the ring and the countdown stop, a per-second timer
 * fills voiceTime, and a 30-second heartbeat pushes orderStatus to the view. close reports the
 * duration into the IM message, restores the online status and ends the heartbeat. Gifts go out
 * over the socket, and the ack is handled on the main looper. onDestory clears mContext, which the
 * later callbacks check for.
 */
package marriage.uphone.com.marriage.presenter.buiness;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.concurrent.TimeUnit;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.base.Presenter;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.LogUtil;
import marriage.uphone.com.marriage.utils.NimUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.utils.VIPUtil;
import marriage.uphone.com.marriage.view.inf.IVoiceChatView;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class VoiceChatPresenter extends Presenter {
    private MediaPlayer mPlayer;
    /**
     * Whole seconds since the call connected, written only by the per-second timer. It stays 0
     * while waiting, which is how the countdowns and updateIMOnClose recognise a call that never
     * connected.
     */
    private long voiceTime = 0;
    private SocketService socketService;
    /**
     * Waiting countdowns for the calling and the called side. Each is unsubscribed when its side
     * connects, on close, or in onDestory, so that its completion cannot finish a live call.
     */
    private Subscription callingTimingSubscrib, calledTimingSubscrib;
    private Subscription voiceTimingSubscrib;
    private Activity mContext;
    private Subscription orderHeart30Subscrib;
    /**
     * Value passed to updateHeart. It is set to 3 by each heartbeat and to 4 by endHeart, and
     * skipClearPage branches on 4.
     */
    private int orderStatus;
    private IVoiceChatView mVoiceChatView;
    private int callDiamondPerMinutes;
    private IMMessage voiceMsg;
    /**
     * 99 minutes, which is 5940 seconds. Durations longer than this get a three-digit minute
     * field.
     */
    private static long NINETY_NINE_TIME = 99 * 60;

    /**
     * voiceMsg may be null here and can be supplied later through setIMMsg.
     */
    public VoiceChatPresenter(Activity context, IVoiceChatView activity, int callDiamondPerMinutes, IMMessage voiceMsg) {
        mContext = context;
        mVoiceChatView = activity;
        socketService = SocketService.getInstance();
        this.callDiamondPerMinutes = callDiamondPerMinutes;
        this.voiceMsg = voiceMsg;
    }

    public void setIMMsg(IMMessage voiceMsg) {
        this.voiceMsg = voiceMsg;
    }

    /**
     * Acts only when the status is 2: it sets 3 and pings. close turns 3 back into 2, so the two
     * calls pair up.
     */
    public void setUserStateBusy() {
        LogUtil.info("socketStatus-->" + (socketService == null ? "true" : "false"));
        if (socketService != null) {
            //拨打方状态判断是否修改
            if (socketService.getUserOnlineStatus() == 2) {
                //拨打方修改为忙
                socketService.setUserOnlineStatus(3);
                socketService.sendPing(mContext);
            }
        }
    }
    /**
     * Creates a new player on every call. It loops until closePlayRing, which both answer methods
     * and close invoke.
     */
    public void startPlayRing() {
        mPlayer = MediaPlayer.create(mContext, R.raw.phobos);
        mPlayer.setLooping(true);
        mPlayer.start();
    }

    /**
     * 关闭铃声
     */
    public void closePlayRing() {
        if (mPlayer != null) {
            try {
                mPlayer.stop();
                mPlayer.release();
                mPlayer = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
    /**
     * 等待状态倒计时
     */
    private int outTime = 30;
    public void startCallingTiming() {
        // interval(0, 1) emits tick 0 at once and then one per second, so take(30) completes on
        // the 30th tick, about 29 seconds after the start.
        callingTimingSubscrib = Observable.interval(0, 1, TimeUnit.SECONDS).take(outTime)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Reached only if startCallingHeart or close has not unsubscribed first.
                        // The isFinishing check keeps an activity that is already closing from
                        // being finished twice.
                        if (voiceTime == 0&&!mContext.isFinishing()) {
                            LogUtil.info("****startCallTimg_finish");
                            // Reports state 3 to the view, rewrites the call message when one is
                            // set, then closes the screen.
                            mVoiceChatView.updateVideoCallReqState(3);
                            if (voiceMsg != null && voiceTime <= 0) {
                                NimUtil.updateVideoMsg(voiceMsg, mContext.getString(R.string.chat_send_call_msg_start));
                            }
                            LogUtil.info("#####startCallingTiming:page_finish");
                            mContext.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });

    }
    public void startCalledTiming() {
        // take(40) completes about 39 seconds after the start, and the message is marked as a
        // missed call.
        calledTimingSubscrib = Observable.interval(0, 1, TimeUnit.SECONDS).take(outTime + 10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        if (voiceTime == 0&&!mContext.isFinishing()) {
                            if (voiceMsg != null) {
                               NimUtil.updateVideoMsg(voiceMsg, mContext.getString(R.string.chat_receive_call_msg_miss_call));
                            }
                            LogUtil.info("#####startCalledTiming:page_finish");
                            mContext.finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Long aLong) {

                    }
                });

    }
    /**
     * 接听电话后开始计时与心跳
     */
    public void startAnswerHeart() {
        // The timer must start before the delayed runnable runs, because the runnable only begins
        // heartbeats while voiceTimingSubscrib is still subscribed.
        closePlayRing();
        startVoiceTiming();
//        start order heart after 30ms
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceTimingSubscrib == null || voiceTimingSubscrib.isUnsubscribed()) {
                    return;
                }
                orderStatus = 3;
                sendOrderHeart30();

            }
        }, 30);

        if (voiceMsg != null) {
            NimUtil.updateVideoMsg(voiceMsg, mContext.getString(R.string.calling_start));
        }

        // 通话已接通，停止等待倒计时
        if (calledTimingSubscrib != null) {
            calledTimingSubscrib.unsubscribe();
        }

    }

    /**
     * 接通电话
     */
    public void startCallingHeart() {
        // Same sequence as startAnswerHeart, but for the calling side.
        closePlayRing();
        startVoiceTiming();
//        start order heart after 30ms
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (voiceTimingSubscrib == null || voiceTimingSubscrib.isUnsubscribed()) {
                    return;
                }
                orderStatus = 3;
                sendOrderHeart30();

            }
        }, 30);
        if (voiceMsg != null) {
            NimUtil.updateVideoMsg(voiceMsg, mContext.getString(R.string.calling_start));
        }

        // 通话已接通，停止等待倒计时
        if (callingTimingSubscrib != null) {
            callingTimingSubscrib.unsubscribe();
        }
    }

    /**
     * 每30秒发送一次心跳
     */
    public void sendOrderHeart30() {
        // interval(30, SECONDS) first fires after 30 seconds and then every 30 seconds. Each tick
        // sets orderStatus to 3 and forwards it to the view on the main thread.
        orderHeart30Subscrib = Observable.interval(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        orderStatus = 3;
                        sendHeart();
                    }
                });
    }

    /**
     * 通知界面更新心跳状态
     */
    public void sendHeart() {
        // Called from the heartbeat ticks and once from endHeart with status 4.
        mVoiceChatView.updateHeart(orderStatus);
    }

    /**
     * 实时更新
     */
    public void startVoiceTiming() {
        // The tick index becomes voiceTime, so it equals the whole seconds since connection, and
        // the view gets 0 immediately. Ticks are delivered on the main thread.
        voiceTimingSubscrib = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        LogUtil.info("call_voiceTime--"+voiceTime);
                        voiceTime = aLong;
                        mVoiceChatView.updateCallTime(voiceTime);
                    }
                });
    }

    /**
     * 结束通话，停止倒计时、铃声与计费
     */
    public void close() {
        // The duration is written first, while voiceTime still holds the last tick. If the call
        // never connected, voiceTime is 0 and no message update happens.
        updateIMOnClose(voiceTime);
        if (socketService != null) {
            if (socketService.getUserOnlineStatus() == 3) {
                socketService.setUserOnlineStatus(2);
                socketService.sendPing(mContext);
            }
        }
        //停止拨打等待倒计时
        if (callingTimingSubscrib != null) {
            callingTimingSubscrib.unsubscribe();
        }
        //停止接听等待倒计时
        if (calledTimingSubscrib != null) {
            calledTimingSubscrib.unsubscribe();
        }
        //关闭铃声
        closePlayRing();

        //关闭计费
        endHeart();
    }
    /**
     * Formats seconds as minutes:seconds. For example, 125 gives "02:05" and 5940 gives "99:00"
     * because it is not above the limit. 5999 gives "099:59" and 6000 gives "100:00".
     */
    public void updateIMOnClose(long VideoTime) {
        if (VideoTime > 0) {
           String timeText = null;
            if (VideoTime > NINETY_NINE_TIME) {
                // 超过99分钟时分钟显示为三位
                timeText = String.format("%03d:%02d", VideoTime / 60, VideoTime % 60);
            } else {
                timeText = String.format("%02d:%02d", VideoTime / 60, VideoTime % 60);
            }
            NimUtil.updateVideoMsg(voiceMsg, String.format(mContext.getString(R.string.chat_send_call_msg_success), timeText));
        }
    }

    /**
     * Status 4, set by endHeart, sends the user to the clearing page. Any other status simply
     * closes the screen.
     */
    public void skipClearPage() {
        LogUtil.info("###orderStatus:" + orderStatus + "---voiceTime:" + voiceTime);
        if (orderStatus == 4) {
            mVoiceChatView.skipClearingPage();
        } else {
            LogUtil.info("#####skipClearPage:page_finish");
            mContext.finish();
        }
    }

    /**
     * 结束心跳
     */
    private void endHeart() {
        //客户端结束计时
        if (voiceTimingSubscrib != null) {
            voiceTimingSubscrib.unsubscribe();
        }
        //停止定时心跳
        if (orderHeart30Subscrib != null) {
            orderHeart30Subscrib.unsubscribe();
        }
        //状态转终止
        orderStatus = 4;
        sendHeart();
    }

    /**
     * Emits a "gratuity300" event carrying the sender, the receiver, the gift's id and money, the
     * order id, type 3 and the session. The ack's resultCode decides which view update is posted
     * to the main looper.
     */
    public void sendGiftSocket(final EnjoyBean.Data data, int toUserId, String orderId) {
        LogUtil.info("****SocketServices:开始打赏");
        // The user id and session are read from stored user data at send time.
        final int userId = UserDataUtils.getUserId(mContext);
        JSONObject object = new JSONObject();
        try {
            object.put("fromUserId", userId);
            object.put("toUserId", toUserId);
            object.put("gratuityConfigId", data.id);
            object.put("money", data.money);
            object.put("orderId", orderId);
            object.put("type", 3);
            object.put("key", "key");
            object.put("session", UserDataUtils.getSession(mContext));
            SocketService.getInstance().emit(mContext, "gratuity300", object, new SocketService.AckListener() {
                @Override
                public void call(final Object... args) {
                    // The ack is ignored when it is empty or after onDestory has cleared mContext.
                    // Each branch then posts to the main looper before it touches the view.
                    if (args[0] != null && mContext != null) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject("" + args[0]);
                            int resultCode = jsonObject.getInt("resultCode");
                            LogUtil.info("****SocketServices:" + resultCode + "");
                            // Codes below 10000 count as success: the gift animation plays, and
                            // the balance and diamonds are refreshed from the reply.
                            if (resultCode < 10000) {
                                Handler mainHandle = new Handler(mContext.getMainLooper());
                                mainHandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVoiceChatView.showBuyerAnim(data);
                                        try {
                                            JSONObject jsonObject = null;
                                            // Re-parses the ack inside the runnable. A missing
                                            // dataCollection, buyerMoney or totalFee field is
                                            // caught here after the animation has already been
                                            // shown.
                                            jsonObject = new JSONObject("" + String.valueOf(args[0]));
                                            //更新余额
                                            String buyerMoney = jsonObject.getJSONObject("dataCollection").getString("buyerMoney");
                                            mVoiceChatView.updateGiftPanelBalance(buyerMoney);
                                            String totalFee = jsonObject.getJSONObject("dataCollection").getString("totalFee");
                                            LogUtil.info("****sendGiftSocket:"+data.totalFee);
                                            mVoiceChatView.updateDiamond(totalFee);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            } else if (resultCode == 13004) {
                                // Shows a fixed recharge tip with no data from the reply.
                                Handler mainHandle2 = new Handler(mContext.getMainLooper());
                                //余额不足，提示充值
                                mainHandle2.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext == null) {
                                            return;
                                        }
                                        String textTip=mContext.getString(R.string.video_recharge_13004);
                                        mVoiceChatView.showRechargeTips(textTip);
                                    }
                                });
                            } else if (resultCode == 13005) {
                                // reservedMoney is read before posting, so a missing field goes to
                                // the outer catch and no tip is shown. Its value is formatted into
                                // the tip text.
                                final String reserveMoney = jsonObject.getJSONObject("dataCollection").getString("reservedMoney");
                                final String textTip = String.format(mContext.getString(R.string.video_recharge_13005), reserveMoney);
                                Handler mainHandle3 = new Handler(mContext.getMainLooper());
                                mainHandle3.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mVoiceChatView.showRechargeTips(textTip);
                                    }
                                });

                            } else if (resultCode == 23001) {
                                // The dialog text depends on the two VIPUtil checks, and both
                                // branches show it as an alert.
                                Handler mainHandle = new Handler(mContext.getMainLooper());
                                mainHandle.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mContext == null) {
                                            return;
                                        }
                                        String textTip;
                                        if (VIPUtil.getVIPOfChannel(mContext) && VIPUtil.isBuyVIP(mContext)) {
                                            textTip = mContext.getString(R.string.code_23001_vip);
                                            mVoiceChatView.showAlertDialog(textTip);
                                        } else {
                                            textTip = mContext.getString(R.string.code_23001);
                                            mVoiceChatView.showAlertDialog(textTip);
                                        }
                                    }
                                });
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onDestory() {
        if (callingTimingSubscrib != null) {
            callingTimingSubscrib.unsubscribe();
        }
        if (calledTimingSubscrib != null) {
            calledTimingSubscrib.unsubscribe();
        }
        if (voiceTimingSubscrib != null) {
            voiceTimingSubscrib.unsubscribe();
        }
        if (orderHeart30Subscrib != null) {
            orderHeart30Subscrib.unsubscribe();
        }
        mContext=null;
    }

}
