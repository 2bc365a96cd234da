/*
 * Holds the MyBinder received when a component binds to SocketService, so that callers can reach
 * the service's methods; getSocketBinder returns null until onServiceConnected has run, and the
 * stored binder is kept when the service disconnects.
 */
package marriage.uphone.com.marriage.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class SocketServiceConnection implements ServiceConnection {

    private SocketService.MyBinder socketBinder;

    public SocketService.MyBinder getSocketBinder() {
        return socketBinder;
    }

    public void setSocketBinder(SocketService.MyBinder socketBinder) {
        this.socketBinder = socketBinder;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        socketBinder = (SocketService.MyBinder) service;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
