// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// Login always succeeds (the stub server keeps no NIM tokens); from then on messages for the account are polled.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;

public class AuthService {

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        NIMClient.getService(MsgService.class).receive(info.getAccount());
        return new InvocationFuture<LoginInfo>().complete(info, null);
    }

    public void logout() {
        NIMClient.getService(MsgService.class).receive(null);
    }
}
