/*
 * Reports a network state change. The no-argument constructor means disconnected and leaves
 * networkType null, while the one-argument constructor means connected and stores the given type.
 */
package marriage.uphone.com.marriage.bus;

import marriage.uphone.com.marriage.utils.network.NetworkType;

public class NetworkBus {

    /**
     * 正常断网
     */
    public static final int BREAK_OFF = 1;

    /**
     * 连接网络
     */
    public static final int CONNECT = 2;

    private NetworkType networkType;

    /**
     * Set only by the constructors and holding either BREAK_OFF or CONNECT, because there is no
     * setter.
     */
    private int state;

    public NetworkBus() {
        this.state = BREAK_OFF;
    }

    public NetworkBus(NetworkType networkType) {
        this.state = CONNECT;
        this.networkType = networkType;
    }

    public int getState() {
        return state;
    }

    public NetworkType getNetworkType() {
        return networkType;
    }
}
