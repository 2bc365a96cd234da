package marriage.uphone.com.marriage.utils.network;

/**
 * Kind of the active network, as reported to BaseNetworkActivity.onNetConnected.
 */
public enum NetworkType {
    WIFI,
    MOBILE,
    OTHER
}
