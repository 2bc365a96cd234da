/*
 * Keeps one socket.io connection to ServerConfig.SOCKET_URL alive inside an Android service and
 * sends the app's JSON requests over it. initSocket builds or rebuilds the socket, binds a
 * SocketEmitter for each server event name to the shared SocketListener, and connects; reset tears
 * all of that down again. Each emit adds the stored session to the payload, sends it as a string,
 * and routes the acknowledgement to SocketAck and to an optional AckListener. The online status
 * held in userOnlineStatus and the static lastState is reported through sendPing. Other components
 * reach the service through the static getInstance or through the MyBinder returned by onBind.
 */
package marriage.uphone.com.marriage.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;

import marriage.uphone.com.marriage.bean.VideoBean;
import marriage.uphone.com.marriage.bean.VideoShowBean;
import marriage.uphone.com.marriage.config.ServerConfig;
import marriage.uphone.com.marriage.emitter.SocketAck;
import marriage.uphone.com.marriage.emitter.SocketEmitter;
import marriage.uphone.com.marriage.emitter.SocketListener;
import marriage.uphone.com.marriage.event.CallMsgTimeEvent;
import marriage.uphone.com.marriage.utils.UserDataUtils;
import marriage.uphone.com.marriage.view.activity.BaseEngineActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketService extends Service {
    private static final String TAG = "****SocketService";
    private SocketListener socketListener = null;
    public Socket mSocket;
    /**
     * Set in onCreate and onStartCommand, so getInstance returns null until the system has created
     * the service.
     */
    private static SocketService mInstance = null;
    /**
     * Milliseconds between the latest emit and its acknowledgement; it is static and is
     * overwritten by every acknowledged emit from either emit overload.
     */
    public static long socketRequestTime;
    private final IBinder binder = new MyBinder();
    private int userId;
    private String yunxinId;
    /**
     * Status sent in ping300; setUserOnlineStatus accepts 1 and 2 at any time, and accepts 3 only
     * while BaseEngineActivity.isRun is true.
     */
    private int userOnlineStatus = 2;
    /**
     * Status of the last ping sent, static so it is shared across instances; sendPing falls back
     * to it when status 3 is held while BaseEngineActivity.isRun is false.
     */
    private static int lastState = 2;

    public static SocketService getInstance() {
        return mInstance;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // The listener is created with this service before any socket exists, so every
        // SocketEmitter bound later forwards to it.
        socketListener = SocketListener.getInstance(mInstance);
        // These values are cached here, but emitVideoCall and the ping methods read them again
        // from UserDataUtils before sending.
        userId = UserDataUtils.getUserId(this);
        yunxinId = UserDataUtils.getYunxinId(this);
        Log.e("*****socket", "onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand");
        mInstance = this;
        initSocket();
        // START_STICKY makes the system restart the service after it is killed and call
        // onStartCommand again, which reopens the socket; the intent is not read, so a null
        // restart intent does no harm.
        return START_STICKY;
    }

    /**
     * Connects only when a session is stored; with no session it returns at once and mSocket keeps
     * its previous value.
     */
    public void initSocket() {
        String session = UserDataUtils.getSession(this);
        if (session == null || session.length() == 0)
            return;
        try {
            // There are three cases. With no socket yet, it builds one that uses only the
            // websocket transport. When the socket is already connected, it tears it down and
            // retries after one second. When a socket exists but is disconnected, it reuses it.
            if (mSocket == null) {
                IO.Options options = new IO.Options();
                options.transports = new String[]{"websocket"};
                mSocket = IO.socket(ServerConfig.SOCKET_URL, options);
                Log.e(TAG, "SOCKET_URL:" + ServerConfig.SOCKET_URL);
            } else if (mSocket.connected()) {
                // reset sets mSocket to null, so the delayed initSocket call takes the first
                // branch and builds a fresh socket; the Handler posts to the calling thread's
                // Looper.
                reset();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initSocket();
                    }
                }, 1000);
                return;
            }
            // Removing before adding keeps a repeated initSocket from registering each handler
            // twice, but only if SocketEmitter.getInstance returns the same object for the same
            // name, because Socket.off matches the exact listener object passed in.
            offListener();
            onListener();
            Log.e(TAG, "" + mSocket.connected());
            if (!mSocket.connected()) {
                mSocket.connect();
                // The socket.io Java client reads this delay in milliseconds and waits it between
                // automatic reconnection attempts.
                mSocket.io().reconnectionDelay(5);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        reset();
        super.onDestroy();
    }

    /**
     * Does nothing when no socket exists. Handlers are removed between disconnect and close, and
     * mSocket is cleared so that the next initSocket builds a new socket.
     */
    public void reset() {
        if (mSocket == null)
            return;
        mSocket.disconnect();
        offListener();
        mSocket.close();
        mSocket = null;
    }

    /**
     * Requires a non-null mSocket. Binds the connection lifecycle events and each server push
     * event to a SocketEmitter keyed by the same name; any name added here needs a matching off
     * call in offListener.
     */
    public void onListener() {

        mSocket.on("connect", SocketEmitter.getInstance("connect", socketListener));

        mSocket.on("disconnect", SocketEmitter.getInstance("disconnect", socketListener));

        mSocket.on("connect_error", SocketEmitter.getInstance("connect_error", socketListener));

        mSocket.on("connect_timeout", SocketEmitter.getInstance("connect_timeout", socketListener));

        mSocket.on("reconnecting", SocketEmitter.getInstance("reconnecting", socketListener));

        mSocket.on("reconnect", SocketEmitter.getInstance("reconnect", socketListener));

        mSocket.on("video", SocketEmitter.getInstance("video", socketListener));

        mSocket.on("videoCallRequest", SocketEmitter.getInstance("videoCallRequest", socketListener));

        mSocket.on("SellerStatusChange", SocketEmitter.getInstance("SellerStatusChange", socketListener));

        mSocket.on("PushMessage", SocketEmitter.getInstance("PushMessage", socketListener));

        mSocket.on("videocallevent", SocketEmitter.getInstance("videocallevent", socketListener));

        mSocket.on("Friends", SocketEmitter.getInstance("Friends", socketListener));

        mSocket.on("videoingRecharge", SocketEmitter.getInstance("videoingRecharge", socketListener));

        mSocket.on("PropsEvent", SocketEmitter.getInstance("PropsEvent", socketListener));

        mSocket.on("login300", SocketEmitter.getInstance("login300", socketListener));

        mSocket.on("recharge", SocketEmitter.getInstance("recharge", socketListener));

        mSocket.on("gratuity300", SocketEmitter.getInstance("gratuity300", socketListener));

        mSocket.on("setMaskLayer", SocketEmitter.getInstance("setMaskLayer", socketListener));

        mSocket.on("boss", SocketEmitter.getInstance("boss", socketListener));

        mSocket.on("videoAnswerRequest", SocketEmitter.getInstance("videoAnswerRequest", socketListener));

        mSocket.on("voiceMoneyNotice", SocketEmitter.getInstance("voiceMoneyNotice", socketListener));

        mSocket.on("vipBuy", SocketEmitter.getInstance("vipBuy", socketListener));

        mSocket.on("rechargeNotify", SocketEmitter.getInstance("rechargeNotify", socketListener));

        mSocket.on("gratuityNotify", SocketEmitter.getInstance("gratuityNotify", socketListener));

        mSocket.on("badegeNotify", SocketEmitter.getInstance("badegeNotify", socketListener));

        mSocket.on("onLineNotify", SocketEmitter.getInstance("onLineNotify", socketListener));

    }

    /**
     * Mirrors onListener for the same event names; it throws NullPointerException if mSocket is
     * null, which is why reset checks for null before calling it.
     */
    public void offListener() {

        mSocket.off("connect", SocketEmitter.getInstance("connect", socketListener));

        mSocket.off("disconnect", SocketEmitter.getInstance("disconnect", socketListener));

        mSocket.off("connect_error", SocketEmitter.getInstance("connect_error", socketListener));

        mSocket.off("connect_timeout", SocketEmitter.getInstance("connect_timeout", socketListener));

        mSocket.off("reconnecting", SocketEmitter.getInstance("reconnecting", socketListener));

        mSocket.off("reconnect", SocketEmitter.getInstance("reconnect", socketListener));

        mSocket.off("video", SocketEmitter.getInstance("video", socketListener));

        mSocket.off("videoCallRequest", SocketEmitter.getInstance("videoCallRequest", socketListener));

        mSocket.off("SellerStatusChange", SocketEmitter.getInstance("SellerStatusChange", socketListener));

        mSocket.off("PushMessage", SocketEmitter.getInstance("PushMessage", socketListener));

        mSocket.off("videocallevent", SocketEmitter.getInstance("videocallevent", socketListener));

        mSocket.off("Friends", SocketEmitter.getInstance("Friends", socketListener));

        mSocket.off("videoingRecharge", SocketEmitter.getInstance("videoingRecharge", socketListener));

        mSocket.off("PropsEvent", SocketEmitter.getInstance("PropsEvent", socketListener));

        mSocket.off("login300", SocketEmitter.getInstance("login300", socketListener));

        mSocket.off("recharge", SocketEmitter.getInstance("recharge", socketListener));

        mSocket.off("gratuity300", SocketEmitter.getInstance("gratuity300", socketListener));

        mSocket.off("setMaskLayer", SocketEmitter.getInstance("setMaskLayer", socketListener));

        mSocket.off("boss", SocketEmitter.getInstance("boss", socketListener));

        mSocket.off("videoAnswerRequest", SocketEmitter.getInstance("videoAnswerRequest", socketListener));

        mSocket.off("voiceMoneyNotice", SocketEmitter.getInstance("voiceMoneyNotice", socketListener));

        mSocket.off("vipBuy", SocketEmitter.getInstance("vipBuy", socketListener));

        mSocket.off("rechargeNotify", SocketEmitter.getInstance("rechargeNotify", socketListener));

        mSocket.off("gratuityNotify", SocketEmitter.getInstance("gratuityNotify", socketListener));

        mSocket.off("badegeNotify", SocketEmitter.getInstance("badegeNotify", socketListener));

        mSocket.off("onLineNotify", SocketEmitter.getInstance("onLineNotify", socketListener));
    }

    public boolean socketConnectState() {
        if (mSocket == null)
            return false;
        else
            return mSocket.connected();
    }

    /**
     * Starts a reconnect if the socket is down but does not wait for it, since the socket.io
     * client buffers events emitted while disconnected. The session is looked up through the
     * caller's context. The caller's JSONObject is changed: its session key is set or overwritten.
     */
    public void emit(final Context context, final String event, final JSONObject json) {
        if (!socketConnectState()) {
            initSocket();
        }
        String session = UserDataUtils.getSession(context);
        if (session == null || session.length() == 0)
            return;
        try {
            json.put("session", session);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long sendTime = System.currentTimeMillis();
        // The payload is sent as the JSONObject's string form rather than as an object. The ack
        // records the round-trip time and passes the event, the payload and the reply arguments to
        // SocketAck.
        mSocket.emit(event, "" + json, new Ack() {
            @Override
            public void call(Object... args) {
                socketRequestTime = System.currentTimeMillis() - sendTime;
                SocketAck.getInstance(context).call(event, json, args);
                Log.e(TAG, "socketRequestTime:" + socketRequestTime);
            }
        });
        Log.e(TAG, event + "：" + json);
    }

    /**
     * Works like the three-argument emit, and also passes the reply arguments to ackListener after
     * SocketAck has handled them; a null ackListener is skipped.
     */
    public void emit(final Context context, final String event, final JSONObject json, final AckListener ackListener) {
        if (!socketConnectState()) {
            initSocket();
        }
        String session = UserDataUtils.getSession(context);
        if (session == null || session.length() == 0)
            return;
        try {
            json.put("session", session);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long sendTime = System.currentTimeMillis();
        mSocket.emit(event, "" + json, new Ack() {
            @Override
            public void call(Object... args) {
                socketRequestTime = System.currentTimeMillis() - sendTime;
                SocketAck.getInstance(context).call(event, json, args);
                if (ackListener != null)
                    ackListener.call(args);
            }
        });
        Log.e(TAG, event + "：" + json);
    }

    /**
     * The sender's user id is read through this service and the yunxin id through the caller's
     * context, and both are stored back into the fields before the request is built.
     */
    public void emitVideoCall(Context context, int toUserId, int orderId, String yunxinMsgId, int type, int orderType) {
        userId = UserDataUtils.getUserId(this);
        yunxinId = UserDataUtils.getYunxinId(context);
        JSONObject json = new JSONObject();
        try {
            json.put("fromUserId", userId);
            json.put("toUserId", toUserId);
            json.put("orderId", orderId);
            json.put("type", type);
            json.put("yunxinMsgId", "");
            json.put("yunxinId", yunxinId);
            json.put("orderType", orderType);
            emit(this, "videoCallRequest", json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends ping300 with the current status and then records it in lastState. Example: after a
     * ping with status 1, lastState is 1; if MyBinder.changePing later sets 3 while
     * BaseEngineActivity.isRun is false, this method replaces the 3 with 1 before sending.
     */
    public void sendPing(Context context) {
        userId = UserDataUtils.getUserId(context);
        if (!BaseEngineActivity.isRun && userOnlineStatus == 3) {
            userOnlineStatus = lastState;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("status", userOnlineStatus);
            json.put("session", UserDataUtils.getSession(context));
            emit(context, "ping300", json);
            // lastState is updated once emit returns, even when emit returned early for lack of a
            // session and nothing was sent.
            lastState = userOnlineStatus;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same status rule as sendPing(Context), but the session is added inside emit
     * rather than here, and the ack also reaches ackListener.
     */
    public void sendPing(Context context, AckListener ackListener) {
        userId = UserDataUtils.getUserId(context);
        if (!BaseEngineActivity.isRun && userOnlineStatus == 3) {
            userOnlineStatus = lastState;
        }
        try {
            JSONObject json = new JSONObject();
            json.put("userId", userId);
            json.put("status", userOnlineStatus);
            emit(context, "ping300", json, ackListener);
            lastState = userOnlineStatus;
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void changePing(Context context) {
        sendPing(context);
    }

    public void changePing(Context context, AckListener ackListener) {
        sendPing(context, ackListener);
    }

    public int getUserOnlineStatus() {
        return userOnlineStatus;
    }

    /**
     * Any other value, including 3 while BaseEngineActivity.isRun is false, is ignored and the
     * previous status is kept.
     */
    public void setUserOnlineStatus(int onlineStatus) {
        if (onlineStatus == 1 || onlineStatus == 2) {
            userOnlineStatus = onlineStatus;
        } else if (BaseEngineActivity.isRun && onlineStatus == 3) {
            userOnlineStatus = onlineStatus;
        }
    }

    /**
     * 视频打开隐藏接口
     */
    public void videoBlur(Context context, int toUserId, int orderId, int type, AckListener ackListener) {
        // The sender id comes from this service, while the session check and the ack routing use
        // the caller's context.
        JSONObject json = new JSONObject();
        try {
            json.put("fromUserId", UserDataUtils.getUserId(this));
            json.put("toUserId", toUserId);
            json.put("orderId", orderId);
            json.put("type", type);
            emit(context, "setMaskLayer", json, ackListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短视频赠送接口
     */
    public void sendVideoShowGift(int toUserId, int vodId, int gratuityConfigId, AckListener ackListener) {
        // Builds a gratuity300 request with type fixed at 8, using this service as the context for
        // both the user id and the session.
        userId = UserDataUtils.getUserId(this);
        JSONObject json = new JSONObject();
        try {
            json.put("fromUserId", userId);
            json.put("toUserId", toUserId);
            json.put("vodId", vodId);
            json.put("type", 8);
            json.put("gratuityConfigId", gratuityConfigId);
            json.put("key", "key");//此key开头小写
            emit(this, "gratuity300", json, ackListener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards the event to the same SocketListener that receives socket events; outside code can
     * reach it only through MyBinder.changeMsgTime.
     */
    private void changeMsgTimes(CallMsgTimeEvent callMsgTimeEvent) {
        socketListener.onCallMsgTimeEvent(callMsgTimeEvent);
    }


    /**
     * Binder returned by onBind. Its methods act on this service instance, so it serves callers in
     * the same process that cast the IBinder back to MyBinder.
     */
    public class MyBinder extends Binder {
        public SocketService getService() {
            return SocketService.this;
        }

        public void emitVideoCalls(Context context, int userId, int orderId, String yunxinMsgId, int type, int orderType) {
            emitVideoCall(context, userId, orderId, yunxinMsgId, type, orderType);
        }

        /**
         * Both overloads send the item's userId as the recipient and its id as vodId.
         */
        public void sendVideoShowGifts(VideoShowBean.Detail d, int gratuityConfigId, AckListener ackListener) {
            sendVideoShowGift(d.userId, d.id, gratuityConfigId, ackListener);
        }

        public void sendVideoShowGifts(VideoBean d, int gratuityConfigId, AckListener ackListener) {
            sendVideoShowGift(d.userId, d.id, gratuityConfigId, ackListener);
        }

        /**
         * Sets the status directly, bypassing the filter in setUserOnlineStatus, and then pings;
         * sendPing can still replace a 3 with lastState.
         */
        public void changePing(Context context, int onlineStatus) {
            userOnlineStatus = onlineStatus;
            sendPing(context);
        }

        public void changeMsgTime(CallMsgTimeEvent callMsgTimeEvent) {
            changeMsgTimes(callMsgTimeEvent);
        }

        /**
         * Closes the socket without stopping the service; a later onStartCommand or emit opens it
         * again.
         */
        public void exit() {
            reset();
        }
    }

    /**
     * Receives the raw acknowledgement arguments from the server for a single emit.
     */
    public interface AckListener {
        void call(Object... args);
    }
}
