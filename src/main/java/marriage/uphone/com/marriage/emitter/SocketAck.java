/*
 * Handles socket call results in a shared instance that keeps the latest Context. Each result is
 * first handed to NetRequestListener, then checked for session expiry and a resultCode. A
 * successful login300 starts a repeating ping and resends requests that were cached after a failed
 * "video" call. The ping scheduler and isIMFree are static, so they outlive any one Context passed
 * in.
 */
package marriage.uphone.com.marriage.emitter;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import marriage.uphone.com.marriage.app.MyApplication;
import marriage.uphone.com.marriage.event.SocketLoginEvent;
import marriage.uphone.com.marriage.listener.NetRequestListener;
import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.BasicThreadFactory;
import marriage.uphone.com.marriage.utils.ToastUtil;
import marriage.uphone.com.marriage.utils.UserDataUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SocketAck {
    private static final String TAG = "****SocketAck ";
    private static SocketAck socketAck;
    private static ScheduledExecutorService executorService;
    private Context context = null;
    private List<CacheData> cacheDatas = null;
    /**
     * Set from dataCollection.imFee each time a login300 response has a resultCode below 10000.
     */
    public static int isIMFree;

    private SocketAck(Context context) {
        this.context = context;
        cacheDatas = new ArrayList<>();
    }

    public static SocketAck getInstance(Context context) {
        if (socketAck == null) {
            socketAck = new SocketAck(context);
        }
        // The Context is replaced on every call, so toasts, exitApp and pings use the caller that
        // asked last.
        socketAck.context = context;
        return socketAck;
    }

    /**
     * Pairs an event name with the request object sent for it, so emitCache can resend both.
     */
    private class CacheData {

        private String event;
        private JSONObject jsonObject;

        public CacheData(String event, JSONObject jsonObject){
            this.event = event;
            this.jsonObject = jsonObject;
        }
    }

    private void sendPing() {
        // The executor is static and created only once, so later logins do not start a second ping
        // loop.
        if (executorService == null) {
            executorService = new ScheduledThreadPoolExecutor(1,
                    new BasicThreadFactory.Builder().namingPattern("lobo-schedule-ping-%d").daemon(true).build());
            Runnable command = new Runnable() {
                @Override
                public void run() {
                    SocketService.getInstance().sendPing(context);
                }
            };
            if (!executorService.isShutdown()) {
                // The first ping runs after 1 second and then every 120 seconds on one daemon
                // thread.
                executorService.scheduleAtFixedRate(command, 1, 120, TimeUnit.SECONDS);
                Log.e(TAG,executorService+",START..");
            }
        }
    }

    public void call(String methodName, JSONObject jsonObject, Object... args) {
        if (args == null || args.length == 0) {
            Log.e(TAG, methodName + "args:" + args);
            return;
        }
        Log.e(TAG, methodName + ":" + args[0]);
        NetRequestListener.getInstance().loadDataSocket(methodName, jsonObject, args);

        // getJSONObject throws JSONException when "expired" is absent; that exception is caught
        // and ignored, and processing goes on.
        if (methodName.equals("login300")) {//每次连接先判断下session是否失效
            try {
                JSONObject jsonObject1 = new JSONObject(args[0].toString());
                if (jsonObject1.getJSONObject("expired") != null) {
                    String expired = jsonObject1.getJSONObject("expired").getString("expired");
                    if (expired.equals("1")) {
                        UserDataUtils.exitApp(context, false);
                    }
                }
            } catch (JSONException e) {
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        if (args.length > 0) {
            try {//统一处理resultCode
                // A null first argument ends the call here, after the listener has already
                // received it.
                if (args[0] == null) {
                    return;
                }
                JSONObject jsonObject1 = new JSONObject(args[0].toString());
                int resultCode = jsonObject1.getInt("resultCode");
                // A failed "video" call keeps its request in cacheDatas. For example, resultCode
                // 10001 on "video" queues it, and a later login300 with expired "2" resends it
                // through emitCache.
                if (resultCode >= 10000) {
                    switch (methodName) {
                        case "video":
                            cacheDatas.add(new CacheData(methodName, jsonObject));
                            break;
                        default:
                    }
                    // The toast appears only when MyApplication maps the code to a non-empty
                    // message.
                    String resultMsg = MyApplication.getContext().getCodeMessage(resultCode);
                    if (null != resultMsg && resultMsg.length() > 0) {
                        ToastUtil.showShortMessage(context, resultMsg);
                    }
                } else {
                    JSONObject jsonObject2 = jsonObject1.getJSONObject("dataCollection");
                    if (jsonObject2 != null) {
                        if ("login300".equals(methodName)) {//每次断网重连后，判断一下是否为session过期,要是就是session过期直接退出
                            String expired = jsonObject2.getString("expired");
                            isIMFree = jsonObject2.getInt("imFee");
                            Log.e(TAG, "expired:" + expired);
                            // Only "2" keeps the session. Any other number logs the user out, and
                            // a non-numeric value throws NumberFormatException, which the
                            // Exception catch handles, so SocketLoginEvent is then not posted.
                            if (Integer.parseInt(expired) == 2) {
                                SocketService.getInstance().setUserOnlineStatus(Integer.parseInt(jsonObject2.getString("userOnlineStatus")));
                                // One ping is sent right away, because the scheduled loop's first
                                // run comes only after a delay.
                                SocketService.getInstance().sendPing(context);
                                sendPing();
                                Log.e(TAG, "发送心跳");
                                emitCache();
                            } else {
                                UserDataUtils.exitApp(context, false);
                                Log.e(TAG, "session 过期");
                            }
                            // The event is posted after both the keep and the logout branches.
                            EventBus.getDefault().post(new SocketLoginEvent());
                        }

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resends cached entries in insertion order and removes each one after emitting it, leaving
     * the list empty. Entries hold the request object passed to call.
     */
    private void emitCache() {
        while (cacheDatas.size() > 0) {
            JSONObject jsonObject = cacheDatas.get(0).jsonObject;
            String event = cacheDatas.get(0).event;
            SocketService.getInstance().emit(context, event, jsonObject);
            cacheDatas.remove(0);
        }
    }
}
