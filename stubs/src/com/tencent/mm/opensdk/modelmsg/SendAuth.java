// Stand-in for the WeChat OpenSDK's SendAuth (com.tencent.mm.opensdk.modelmsg): the app only
// carries its Resp type in an event.
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return 1;
        }
    }
}
