// Stand-in for the WeChat OpenSDK's BaseResp (com.tencent.mm.opensdk.modelbase).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;

    public abstract int getType();
}
