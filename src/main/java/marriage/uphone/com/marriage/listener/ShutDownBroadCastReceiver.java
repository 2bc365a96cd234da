/*
 * Receiver that, on the device shutdown broadcast, updates the user's online status through the
 * socket service and then sends a ping.
 */
package marriage.uphone.com.marriage.listener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import marriage.uphone.com.marriage.service.SocketService;
import marriage.uphone.com.marriage.utils.LogUtil;

/**
 * 关机，广播接收器
 */

public class ShutDownBroadCastReceiver extends BroadcastReceiver {

    /**
     * The same action string as Intent.ACTION_SHUTDOWN; broadcasts with any other action are
     * ignored.
     */
    private static final String ACTION_SHUTDOWN="android.intent.action.ACTION_SHUTDOWN";
    private SocketService socketService;
    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_SHUTDOWN.equals(intent.getAction())){
            /**关机时启动更新，更新用户状态*/
            socketService = SocketService.getInstance();
            // When getInstance returns null, no status is set and no ping is sent.
            if(socketService!=null){
                socketService.setUserOnlineStatus(1);
                socketService.sendPing(context);
                LogUtil.info("update 1 on shutDown");
            }
        }
    }
}
