/*
 * Stores raw JSON and converts it to a VideoTextBean via GsonUtil on every getVideoTextBean call,
 * reparsing the string each time.
 */
package marriage.uphone.com.marriage.event;

import marriage.uphone.com.marriage.bean.VideoTextBean;
import marriage.uphone.com.marriage.utils.GsonUtil;

public class VideoTextEvent {

    private String json;

    public VideoTextEvent(String json){
        this.json = json;
    }

    public VideoTextBean getVideoTextBean() {
        return GsonUtil.convertClass(json, VideoTextBean.class);
    }
}
