/*
 * Wraps the WeChat SDK SendAuth.Resp authorization response, held by reference and replaceable
 * through the setter.
 */
package marriage.uphone.com.marriage.event;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WechatLoginEvent {

    private SendAuth.Resp resp;

    public SendAuth.Resp getResp() {
        return resp;
    }

    public void setResp(SendAuth.Resp resp) {
        this.resp = resp;
    }

    public WechatLoginEvent(SendAuth.Resp resp) {
        this.resp = resp;
    }
}
