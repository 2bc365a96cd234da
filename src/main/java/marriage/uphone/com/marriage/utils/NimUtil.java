/*
 * Wraps the NetEase IM (NIMClient) calls the app uses: login, a one-time local welcome message,
 * custom notifications for video calls and gifts, locally stored video-call and gift messages, and
 * a chat time label. Login runs first, and its success callback stores the welcome message.
 * Video-call records are built with createVideoMsg or createVideoCalledMsg, stored, then found
 * again by uuid to write the call duration into their local extension. Gift combos depend on two
 * static collections, imMessagesList and giftNum, that sendCombo alone fills. The current user's
 * profile map is read once and then cached.
 */
package marriage.uphone.com.marriage.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.NIMAntiSpamOption;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import marriage.uphone.com.marriage.R;
import marriage.uphone.com.marriage.anim.GiftAnimation;
import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.bean.EnjoyBean;
import marriage.uphone.com.marriage.event.VideoEndEvent;
import marriage.uphone.com.marriage.widget.CustomAttachment;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NimUtil {

    public static final String TAG = "****NimUtil";

    //系统账号
    public static final String SYSTEM_BUYER = "sys_buyer";
    public static final String SYSTEM_SELLER = "sys_seller";

    /**
     * Twenty fixed account ids; doLogin picks one by user id modulo the array length when
     * MyApplication.auditState is set.
     */
    public static String[] testYXs = new String[]{"aaa-1", "aaa-2", "aaa-3", "aaa-4", "aaa-5", "aaa-6", "aaa-7", "aaa-8", "aaa-9", "aaa-10"
            ,"aaa-b-1","aaa-b-2","aaa-b-3","aaa-b-4","aaa-b-5","aaa-b-6","aaa-b-7","aaa-b-8","aaa-b-9","aaa-b-10"};

    public static final String MSG_ERROR = "MSG_ERROR";
    public static final String MSG_BLACK_LIST = "MSG_BLACK_LIST";

    /**
     * One hour in seconds; queryMessageByUuid compares call durations in seconds against it.
     */
    private static long HOUR_TIME = 60 * 60;

    /**
     * Current user's profile map, built on the first getUserMap call and returned unchanged after
     * that.
     */
    private static Map rMap = null;

    /**
     * Gift messages created by sendCombo, in creation order; sendCombo reads only the last one or
     * two entries to decide whether a gift continues a combo.
     */
    private static List<IMMessage> imMessagesList = new ArrayList<>();

    public static final String WELCOME = "welcome";//欢迎语，存sp保证每个用户只有一条

    /**
     * Entries are put only by sendCombo, set to 1 for a new message and raised by one per combo
     * hit; none are removed here.
     */
    private static Map<String, Integer> giftNum = new HashMap<>();//礼物消息uuid对应的连击次数

    /**
     * 视频消息
     */
    public static final String TYPE_VIDEO_MSG = "5";

    /**
     * 视频背景音开关
     */
    public static final String TYPE_VIDEO_BGM = "6";

    /**
     * 视频消息类型
     */
    public static String VIDEO_MSG_TYPE = "video_msg_type";
    /**
     * 通话时间
     */
    public static String VIDEO_MSG_TIME = "video_msg_time";
    /**
     * 视频通话消息文字
     */
    public static String VIDEO_MSG_TEXT = "video_msg_text";

    /**
     * Finds this process's name by matching android.os.Process.myPid() against the running app
     * processes. It never returns null or empty: if no match is found, it sleeps 100 ms and scans
     * again until one appears.
     */
    public static String getProcessName(Context cxt) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;

        while (true) {
            for (ActivityManager.RunningAppProcessInfo procInfo : am.getRunningAppProcesses()) {
                if (procInfo.pid == android.os.Process.myPid()) {
                    processName = procInfo.processName;
                    break;
                }
            }

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * True when either system account is the sender or the contact id of the recent contact.
     */
    public static boolean isSecretary(RecentContact recentContact) {
        if (recentContact.getFromAccount().equals(SYSTEM_BUYER) || recentContact.getFromAccount().equals(SYSTEM_SELLER)
                || recentContact.getContactId().equals(SYSTEM_BUYER) || recentContact.getContactId().equals(SYSTEM_SELLER)) {
            return true;
        }
        return false;
    }

    /**
     * id must be non-null, since equals is called on it.
     */
    public static boolean isSecretary(String id) {
        if (id.equals(SYSTEM_BUYER) || id.equals(SYSTEM_SELLER)) {
            return true;
        }
        return false;
    }

    /**
     * 登录云信
     *
     * @param context
     */
    public static void doLogin(final Context context) {

        String YUNXIN_ID = UserDataUtils.getYunxinId(context);
        String YUNXIN_TOKEN = UserDataUtils.getSession(context);

        // Login happens only when both the stored IM id and the session token are non-empty;
        // otherwise the method does nothing.
        if (YUNXIN_ID.length() > 0 && YUNXIN_TOKEN.length() > 0) {

            LoginInfo info = new LoginInfo(YUNXIN_ID, YUNXIN_TOKEN);
            // In audit state the stored credentials are replaced; e.g. user id 23 gives 23 % 20 =
            // 3, so account "aaa-4" is used.
            if (MyApplication.auditState) {
                int id = UserDataUtils.getUserId(context);
                id = id%testYXs.length;
                String p = testYXs[id];
                info = new LoginInfo(p, "aaa");
            }

            RequestCallback<LoginInfo> callback =
                    new RequestCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo param) {

                            Log.e(TAG, "登录成功");

                            // The welcome message is stored only after a successful login, so
                            // failures and exceptions are just logged.
                            sendWelcomeMsg(context);

                        }

                        @Override
                        public void onFailed(int code) {
                            Log.e(TAG, "登录失败:" + code);
                        }

                        @Override
                        public void onException(Throwable exception) {
                            Log.e(TAG, "登录异常");
                            exception.printStackTrace();
                        }
                    };

            // 调用登录接口
            NIMClient.getService(AuthService.class).login(info).setCallback(callback);

        }


    }

    /**
     * 保存欢迎语到本地，存sp保证每个用户只有一条
     *
     * @param context
     */
    public static void sendWelcomeMsg(Context context) {

        //是第一次
        String netid = UserDataUtils.getYunxinId(context);

        // The flag key combines user type, IM id and audit state, so each combination of the three
        // gets at most one welcome message; the flag is written before the message is saved.
        int isFirst = (int) SharedPreferenceUtil.get(context, WELCOME + UserDataUtils.getUserType(context) + netid + MyApplication.auditState, 0);
        if (isFirst > 0) {//已经发过
            return;
        }
        SharedPreferenceUtil.put(context, WELCOME + UserDataUtils.getUserType(context) + netid + MyApplication.auditState, 1);
        // User type 1 gets the seller system account as sender; any other type gets the buyer
        // account.
        String innerid = UserDataUtils.getUserType(context) == 1 ? SYSTEM_SELLER : SYSTEM_BUYER;

        IMMessage textMessage = MessageBuilder.createTextMessage(innerid, SessionTypeEnum.P2P, String.format(context.getString(R.string.welcome_tips),context.getString(R.string.app_name),context.getString(R.string.app_name)));

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableRoaming = true;
        textMessage.setConfig(config);
        textMessage.setFromAccount(innerid);
        // Marked as incoming from the system account so it appears as a received chat entry.
        textMessage.setDirect(MsgDirectionEnum.In);

        // Stored only in the local database; nothing is sent over the network.
        NIMClient.getService(MsgService.class).saveMessageToLocal(textMessage, true);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 10 * 100);

    }

    /**
     * 发送视频消息
     *
     * @param context
     * @param yunxinId
     * @param orderId
     * @param title
     * @param args
     */
    public static void sendVideoText(Context context, String yunxinId, int orderId, String title, String args) {

        Log.e("****", "yunxinID:" + yunxinId);
        // Sends a custom notification, not a chat message, with type "5", the order id, the title
        // as content and args as nickName; the context is not used.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(yunxinId);
        notification.setSessionType(SessionTypeEnum.P2P);

        JSONObject gitf = new JSONObject();
        try {
            gitf.put("type", TYPE_VIDEO_MSG);
            gitf.put("orderID", orderId);
            gitf.put("content", title);
            gitf.put("nickName", args);
        } catch (JSONException e) {
        }

        notification.setContent(gitf.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);

    }

    /**
     * 发送视频背景音乐开关
     *
     * @param context
     * @param yunxinId
     * @param switchStatus
     */
    public static void sendVideoBGM(Context context, String yunxinId, int orderId, String title, int switchStatus) {

        Log.e("****", "yunxinID:" + yunxinId);
        // Same layout as sendVideoText but with type "6" and the switch value under "sw" in place
        // of a nickname.
        CustomNotification notification = new CustomNotification();
        notification.setSessionId(yunxinId);
        notification.setSessionType(SessionTypeEnum.P2P);

        JSONObject gitf = new JSONObject();
        try {
            gitf.put("type", TYPE_VIDEO_BGM);
            gitf.put("orderID", orderId);
            gitf.put("content", title);
            gitf.put("sw", switchStatus);
        } catch (JSONException e) {
        }

        notification.setContent(gitf.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);

    }

    /**
     * 处理聊天界面的时间
     *
     * @param msgtime
     * @return
     */
    public static String imTime(long msgtime) {
        // Picks a label by calendar-day offset: 0 gives "HH:mm", 1 and 2 give the yesterday and
        // day-before strings, and anything else, including negative offsets for future times,
        // gives "MM.dd".
        long offectDay = getOffectDay(System.currentTimeMillis(), msgtime);
        String time = "未知";
        if (offectDay == 0) {
            //今天
            time = DateUtil.formatDate(msgtime, "HH:mm");
        } else if (offectDay == 1) {
            //昨
            time = MyApplication.getContext().getString(R.string.chat_im_yesterday);
        } else if (offectDay == 2) {
            //前天
            time = MyApplication.getContext().getString(R.string.chat_im_before_yesterday);
        } else {
            //其他天
            time = DateUtil.formatDate(msgtime, "MM.dd");
        }
        return time;
    }

    /**
     * Returns the calendar-day difference d1 minus d2 from the year and day-of-year fields,
     * adjusting by one year's day count when the years differ.
     */
    public static int getOffectDay(long d1, long d2) {
        Calendar dayOne = Calendar.getInstance(), daytwo = Calendar.getInstance();
        dayOne.setTimeInMillis(d1);
        daytwo.setTimeInMillis(d2);
        int dayOneYear = dayOne.get(Calendar.YEAR);
        int dayOneDay = daytwo.get(Calendar.YEAR);
        int dayOnenums = dayOne.get(Calendar.DAY_OF_YEAR);
        int dayTwoDay = daytwo.get(Calendar.DAY_OF_YEAR);
        int offect = 0;
        // Example: d1 = 1 Jan 2024 (day 1), d2 = 31 Dec 2023 (day 365) gives 1 - 365 + 365 = 1;
        // swapped, 365 - 1 - 365 = -1.
        if (dayOneYear - dayOneDay > 0) {
            offect = daytwo.getActualMaximum(Calendar.DAY_OF_YEAR);
            offect = dayOnenums - dayTwoDay + offect;
        } else if (dayOneYear - dayOneDay < 0) {
            offect = dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
            offect = dayOnenums - dayTwoDay - offect;
        } else {
            offect = dayOnenums - dayTwoDay;
        }
        return offect;
    }

    /**
     * 创建二次确认弹窗
     *
     * @param context
     * @param view
     * @param data
     * @param cancle
     * @param sure
     */
    public static AlertDialog createDogDialog(final Context context, View view, Object data, int cancle, int sure) {

        final TextView tv = (TextView) view.findViewById(R.id.dialog_text);
        TextView btn_cancle = (TextView) view.findViewById(R.id.dialog_cancle);
        TextView btn_sure = (TextView) view.findViewById(R.id.dialog_sure);
        ImageView dialogClose = (ImageView) view.findViewById(R.id.dialog_close);

        // Non-String data is read as an int string resource id, so it must be an Integer or
        // something whose text parses as one.
        if (data instanceof String) {
            tv.setText(String.valueOf(data));
        } else {
            tv.setText(Integer.parseInt("" + data));
        }
        btn_cancle.setText(cancle);
        btn_sure.setText(sure);
        btn_cancle.setTag(0);
        btn_sure.setTag(1);

        // The dialog is shown only when the context is an Activity that is not finishing; any
        // exception from show is swallowed.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        try {
            if (context instanceof Activity) {
                if (!((Activity) context).isFinishing()) {
                    dialog.show();
                }
            }
        } catch (Exception e) {
        }

        // Size, content view and background are set after show; the width is 85% of
        // MyApplication.screenWidth.
        attributes.width = (int) (MyApplication.screenWidth * 0.85);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        window.setContentView(view);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        //取消
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel and close both just dismiss; the confirm button gets no listener here,
                // only its tag 1.
                dialog.dismiss();
            }
        });
        //关闭
        dialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Returned whether or not it was shown, so callers get a dialog even for a non-Activity
        // context.
        return dialog;
    }

    /**
     * 创建视频通话消息
     *
     * @param context
     * @param sessionid
     * @return
     */
    public static IMMessage createVideoMsg(final Context context, String sessionid) {

        // Builds an outgoing custom message of attachment type 20 with an empty JSON body, spam
        // checks off and unread counting off. It is neither sent nor saved here; sendVideoMsg
        // stores it.
        JSONObject target = new JSONObject();
        CustomAttachment customAttachment = new CustomAttachment(target.toString(), 20);
        IMMessage innerMessage = MessageBuilder.createCustomMessage(sessionid, SessionTypeEnum.P2P, customAttachment);

        NIMAntiSpamOption op = new NIMAntiSpamOption();
        op.enable = false;
        innerMessage.setNIMAntiSpamOption(op);
        innerMessage.setDirect(MsgDirectionEnum.Out);
        innerMessage.setFromAccount(UserDataUtils.getYunxinId(context));
        CustomMessageConfig config = new CustomMessageConfig();

        config.enableUnreadCount = false;//不计入未读数
        innerMessage.setConfig(config);
        //额外信息存本地
        Map<String, Object> exten = new HashMap<>();
        innerMessage.setLocalExtension(exten);
        return innerMessage;
    }

    /**
     * 创建被叫消息
     *
     * @param context
     * @param sessionId
     * @param exten
     */
    public static IMMessage createVideoCalledMsg(final Context context, String sessionId, Map<String, Object> exten) {
        // Builds an incoming type-20 record from the peer, sets exten as its remote extension,
        // enables roaming and saves it locally right away.
        JSONObject target = new JSONObject();
        CustomAttachment customAttachment = new CustomAttachment(target.toString(), 20);
        IMMessage innerMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, customAttachment);

        CustomMessageConfig config = new CustomMessageConfig();
        config.enableRoaming = true;//漫游
        innerMessage.setConfig(config);

        innerMessage.setFromAccount(sessionId);

        innerMessage.setDirect(MsgDirectionEnum.In);
        innerMessage.setRemoteExtension(exten);

        NIMClient.getService(MsgService.class).saveMessageToLocal(innerMessage, true);
        return innerMessage;
    }

    /**
     * 发视频消息
     *
     * @param message
     */
    public static void sendVideoMsg(IMMessage message) {
        // Stores the message only in the local database; nothing is sent.
        NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
    }

    /**
     * 回调结果
     */
    public interface QueryCallback {
        /**
         * Called only when at least one message matches the uuid.
         */
        void onSuccess(IMMessage message);
    }

    /**
     * 通过uuid查到消息并修改扩展字段，然后设置给列表刷新
     *
     * @param uuid
     * @param time
     */
    public static void queryMessageByUuid(String uuid, final int time) {
        // Looks up the call message by uuid, formats the duration in seconds and passes the first
        // match to updateVideoMsgEnd. Empty results, failures and exceptions are ignored.
        List<String> uuids = new ArrayList<>();
        uuids.add(uuid);
        NIMClient.getService(MsgService.class).queryMessageListByUuid(uuids).setCallback(new RequestCallback<List<IMMessage>>() {

            @Override
            public void onSuccess(List<IMMessage> param) {
                if (param != null && param.size() > 0) {
                    String timeHms = null;
                    // Example: 3725 s gives "1:02:05"; 125 s is under an hour and gives "02:05".
                    if (time >= HOUR_TIME)
                        timeHms = String.format("%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 60);
                    else
                        timeHms = String.format("%02d:%02d", time % 3600 / 60, time % 60);

                    String timeString = String.format(MyApplication.getContext().getString(R.string.chat_send_call_msg_success), timeHms);

                    //将通话时间存到 IMMessage 扩展中
                    updateVideoMsgEnd(param.get(0), timeString);
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 通过uuid查询消息
     *
     * @param uuid
     * @param queryCallback
     */
    public static void queryMessageByUuid(String uuid, final QueryCallback queryCallback) {
        // Like the duration overload, but hands the first match to queryCallback; on no match or
        // error the callback is never called.
        List<String> uuids = new ArrayList<>();
        uuids.add(uuid);
        NIMClient.getService(MsgService.class).queryMessageListByUuid(uuids).setCallback(new RequestCallback<List<IMMessage>>() {

            @Override
            public void onSuccess(List<IMMessage> param) {
                if (param != null && param.size() > 0) {
                    queryCallback.onSuccess(param.get(0));
                }
            }

            @Override
            public void onFailed(int code) {

            }

            @Override
            public void onException(Throwable exception) {

            }
        });
    }

    /**
     * 更新视频信息
     *
     * @param message
     * @param timeNum
     */
    public static void updateVideoMsg(IMMessage message, String timeNum) {

        Log.e("****", "text:" + timeNum);
        // A null message is ignored; otherwise the text replaces VIDEO_MSG_TEXT in the local
        // extension, creating the map when absent, and the stored message is updated.
        if (message == null) {
            return;
        }

        Map<String, Object> ext = message.getLocalExtension();
        if (ext == null) ext = new HashMap<>();
        ext.put(VIDEO_MSG_TEXT, timeNum);
        message.setLocalExtension(ext);
        NIMClient.getService(MsgService.class).updateIMMessage(message);

    }

    /**
     * 更新视频信息并通知通话结束
     *
     * @param message
     * @param timeNum
     */
    public static void updateVideoMsgEnd(IMMessage message, String timeNum) {

        Log.e("****", "endtext:" + timeNum);
        if (message == null) {
            return;
        }

        // Same update as updateVideoMsg, then posts a VideoEndEvent carrying the message on the
        // default EventBus.
        Map<String, Object> ext = message.getLocalExtension();
        if (ext == null) ext = new HashMap<>();
        ext.put(VIDEO_MSG_TEXT, timeNum);
        message.setLocalExtension(ext);

        NIMClient.getService(MsgService.class).updateIMMessage(message);
        EventBus.getDefault().post(new VideoEndEvent(message));
    }

    /**
     * 礼物信息
     *
     * @param data
     * @param activity
     * @param sessionId
     * @param nickname
     * @param user_id
     * @param user_head
     * @param user_grade
     * @param user_type
     */
    public static void sendCombo(EnjoyBean.Data data, Activity activity, String sessionId, final String nickname, final int user_id
            , final String user_head, final String user_grade, int user_type) {
        // Sends a type-"9" custom notification with the user map and gift JSON to the peer, then
        // records the gift locally. A repeat of the same gift to the same session within
        // GiftAnimation.comboTime raises the combo count on the last own gift message; otherwise
        // it creates a new type-2 message.
        String YUNXIN_ID = UserDataUtils.getYunxinId(activity);

        CustomNotification notification = new CustomNotification();
        notification.setSessionId(sessionId);
        notification.setSessionType(SessionTypeEnum.P2P);
        // Delivery is not limited to users who are currently online.
        notification.setSendToOnlineUserOnly(false);
        JSONObject gitf = new JSONObject();
        try {
            gitf.put("type", "9");
            JSONObject body = new JSONObject(getUserMap(activity));
            gitf.put("userinfo", body);
            gitf.put("gift", data.toJson());
        } catch (JSONException e) {
        }
        Log.e(TAG, gitf + "");
        notification.setContent(gitf.toString());
        NIMClient.getService(MsgService.class).sendCustomNotification(notification);
        IMMessage first = null;

        //遍历取出上一条自己的礼物消息
        if (imMessagesList.size() > 0) {
            // With one stored entry it is taken as is; with more, only the last two are checked,
            // and the later own custom message wins.
            if (imMessagesList.size() == 1) {
                first = imMessagesList.get(imMessagesList.size() - 1);
            } else {
                for (int i = imMessagesList.size() - 2; i < imMessagesList.size(); i++) {
                    if (imMessagesList.get(i).getMsgType().equals(MsgTypeEnum.custom) && imMessagesList.get(i).getDirect().equals(MsgDirectionEnum.Out)) {
                        first = imMessagesList.get(i);
                    }
                }
            }
            Log.e("*******", "11111111111111");
            // The candidate must be an outgoing custom message to the same session; otherwise a
            // new message is created.
            if (first != null && first.getMsgType().equals(MsgTypeEnum.custom) && first.getDirect().equals(MsgDirectionEnum.Out)
                    && TextUtils.equals(sessionId, first.getSessionId())) {
                long curTime = System.currentTimeMillis();
                Map<String, Object> exten = first.getLocalExtension();
                CustomAttachment customAttachment = (CustomAttachment) first.getAttachment();
                JSONObject data1 = customAttachment.getData();
                // Only attachment type 2 (combo gifts) can continue a combo, and only when its
                // stored "id" equals the new gift's id.
                if (customAttachment.getType() == 2) {
                    String id = null;
                    try {
                        id = data1.getString("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    //礼物相同
                    if (id.equals(String.valueOf(data.id))) {
                        //处于连击时间内
                        if (curTime - (long) exten.get("time") <= GiftAnimation.comboTime) {
                            // Elapsed time is measured from the "time" stored at the last combo
                            // step, so each hit restarts the window.
                            int i = giftNum.get(first.getUuid()) + 1;
                            giftNum.put(first.getUuid(), i);
                            exten.put("comboNum", i);
                            exten.put("time", curTime);
                            first.setLocalExtension(exten);
                            NIMClient.getService(MsgService.class).updateIMMessage(first);
                        } else {
                            first = null;
                        }
                    } else {
                        first = null;
                    }
                } else {
                    first = null;
                }
            } else {
                first = null;
            }
        } else {
            first = null;
        }

        //第一次、超过连击时间或礼物不同时

        if (first == null) {
            // Reached for the first gift, a different gift or session, or an expired combo window.
            final JSONObject json = data.toJson();
            try {
                json.put("chat_name", nickname);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            CustomAttachment customAttachment = new CustomAttachment(json.toString(), 2);

            //构建消息对象
            IMMessage innerMessage = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.P2P, customAttachment);
            setIMMessage(innerMessage, getUserMap(activity));
            // comboNum starts at 1 and time records when the window opens for the next comparison.
            Map<String, Object> exten = new HashMap<>();
            exten.put("comboNum", 1);
            long time = System.currentTimeMillis();
            exten.put("time", time);
            innerMessage.setLocalExtension(exten);

            innerMessage.setDirect(MsgDirectionEnum.Out);
            innerMessage.setFromAccount(YUNXIN_ID);//设置发送方id
            innerMessage.setContent("发送礼物");

            //设置消息非漫游消息
            innerMessage.setConfig(getCustomMessageConfig());

            //保存消息  对方信息也保存
            Map<String, Object> map = innerMessage.getRemoteExtension();
            // Adds the peer's profile fields to the remote extension of the stored message.
            map.put("netid", sessionId);
            map.put("userid", user_id);
            map.put("nickname", nickname);
            map.put("headurl", user_head);
            map.put("gradeHeadUrl", user_grade);
            map.put("userType", user_type);
            map.put("type", 1);
            innerMessage.setRemoteExtension(map);
            NIMClient.getService(MsgService.class).saveMessageToLocal(innerMessage, true);

            // Appending here makes this message the one the next sendCombo call compares against.
            imMessagesList.add(innerMessage);

            //新增消息连击次数为 1
            giftNum.put(innerMessage.getUuid(), 1);
        }


    }

    /**
     * Returns a new config with roaming disabled on every call.
     */
    private static CustomMessageConfig getCustomMessageConfig() {
        //设置消息非漫游消息
        CustomMessageConfig config = new CustomMessageConfig();
        config.enableRoaming = false;

        return config;
    }

    //将用户信息存入自定义信息
    private static IMMessage setIMMessage(IMMessage message, Map map) {
        // Sets map as the remote extension, ensures a non-null local extension, applies a
        // non-roaming config, and returns the same message so calls can be chained.
        message.setRemoteExtension(map);
        if (message.getLocalExtension() == null) {
            Map<String, Object> exten = new HashMap<>();
            message.setLocalExtension(exten);
        }
        message.setConfig(getCustomMessageConfig());
        return message;
    }

    public static void sendGiftMessage2(final Activity context,
                                        EnjoyBean.Data data,
                                        String netyunxind,
                                        String nickname) {


        // Builds a type-5 gift attachment with the peer's nickname added as chat_name.
        final JSONObject json = data.toJson();
        try {
            json.put("chat_name", nickname);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        CustomAttachment customAttachment = new CustomAttachment(json.toString(), 5);

        IMMessage innerMessage = MessageBuilder.createCustomMessage(netyunxind, SessionTypeEnum.P2P, customAttachment);
        NIMAntiSpamOption op = new NIMAntiSpamOption();
        op.enable = false;
        innerMessage.setNIMAntiSpamOption(op);

        // Unlike sendCombo, this sends a real chat message; the callbacks only log the result.
        NIMClient.getService(MsgService.class).sendMessage(setIMMessage(innerMessage, getUserMap(context)), true).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                Log.e(TAG, "礼物消息发送成功");
            }

            @Override
            public void onFailed(int code) {
                Log.e(TAG, "礼物消息发送失败." + code);
            }

            @Override
            public void onException(Throwable exception) {
                Log.e(TAG, "礼物消息发送异常");
                exception.printStackTrace();
            }
        });

    }

    private static Map getUserMap(Activity context) {
        // Reads the profile from UserDataUtils once; user id and type are stored as strings, and
        // later calls return the cached map without rereading.
        if (rMap == null) {
            int user_id = UserDataUtils.getUserId(context);
            String nickname = UserDataUtils.getNickname(context);
            String headurl = UserDataUtils.getUserIcon(context);
            String YUNXIN_ID = UserDataUtils.getYunxinId(context);
            int type = UserDataUtils.getUserType(context);
            String gradeHeadUrl = UserDataUtils.getUserGradeHead(context);
            rMap = new HashMap();
            rMap.put("userid", user_id + "");
            rMap.put("nickname", nickname);
            rMap.put("headurl", headurl);
            rMap.put("netid", YUNXIN_ID);
            rMap.put("gradeHeadUrl", gradeHeadUrl);
            rMap.put("userType", type + "");
        }

        return rMap;
    }

    /***
     * 清除所有未读
     */
    public static void clearAllUnreadCount() {
        // Clears unread counts for all sessions through the IM message service.
        NIMClient.getService(MsgService.class).clearAllUnreadCount();
    }
}
