/*
 * Keeps a raw JSON string and converts it to a BgmBean through GsonUtil each time getBgmBean is
 * called.
 */
package marriage.uphone.com.marriage.event;

import marriage.uphone.com.marriage.bean.BgmBean;
import marriage.uphone.com.marriage.utils.GsonUtil;

public class VideoBGMEvent {

    private String json;

    public VideoBGMEvent(String json) {
        this.json = json;
    }

    public BgmBean getBgmBean() {
        return GsonUtil.convertClass(json, BgmBean.class);
    }
}
