package marriage.uphone.com.marriage.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.tencent.imsdk.TIMManager;

import marriage.uphone.com.marriage.tuikit.MyTIMMessageListener;

/**
 * Runs while the dating app's MainActivity lives: new IM messages reach MyTIMMessageListener,
 * which posts a TuikitBus (type 3) so the conversation list reloads.
 */
public class NewMessagesService extends Service {

    private final MyTIMMessageListener myTIMMessageListener = new MyTIMMessageListener();

    @Override
    public void onCreate() {
        super.onCreate();
        TIMManager.getInstance().addMessageListener(myTIMMessageListener);
    }

    @Override
    public void onDestroy() {
        TIMManager.getInstance().removeMessageListener(myTIMMessageListener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
