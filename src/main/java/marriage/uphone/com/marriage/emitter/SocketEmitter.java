/*
 * Adapts socket.io Emitter callbacks to a SocketListener, one adapter per event name. A static map
 * holds them, so getInstance returns the first adapter made for an event.
 */
package marriage.uphone.com.marriage.emitter;

import android.util.Log;

import io.socket.emitter.Emitter;

import java.util.HashMap;
import java.util.Map;

public class SocketEmitter implements Emitter.Listener {
    private static final String TAG = "******ConnectEmitter";
    private String event = "";
    private SocketListener listener;

    private static Map<String,SocketEmitter> listenerMap = new HashMap<>();

    private SocketEmitter(String event,SocketListener listener){
        this.event = event;
        this.listener = listener;
        // Each new adapter registers itself, so the map owns one instance per event name.
        listenerMap.put(event,this);
    }

    public static SocketEmitter getInstance(String event,SocketListener listener){
        SocketEmitter socketEmitter = listenerMap.get(event);
        // A listener passed for an event that already has an adapter is ignored. The first
        // listener is kept.
        if (socketEmitter == null){
            socketEmitter = new SocketEmitter(event,listener);
        }
        return socketEmitter;
    }

    @Override
    public void call(final Object... args) {
        Log.i(TAG,""+event);
        // All raw socket arguments are passed on together with this adapter's event name.
        listener.onEvent(event,args);
    }
}
