// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// Messages travel through the stub server's IM API (ImServer); the store lives in MsgService.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

public class NIMClient {

    private static AuthService auth;
    private static MsgService msg;
    private static MsgServiceObserve observe;
    private static ImServer server;

    /** Call from Application.onCreate: a new process, whose store (kept in memory) starts empty; a non-null info logs in at once. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (server != null) {
            server.stopPolling();
        }
        server = new ImServer(context);
        auth = new AuthService();
        msg = new MsgService();
        observe = new MsgServiceObserve();
        if (info != null) {
            auth.login(info);
        }
    }

    public static <T> T getService(Class<T> service) {
        return service.cast(service == AuthService.class ? auth : service == MsgService.class ? msg : observe);
    }

    /** Not NIM API: the stub server link the services share. */
    public static ImServer server() {
        return server;
    }
}
