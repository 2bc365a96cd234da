/*
 * Holds a content string and a FlutterType for one full-screen display.
 */
package marriage.uphone.com.marriage.event;

import marriage.uphone.com.marriage.bean.FlutterType;

public class FullScreenFlutterEvent {

    public String json;
    public FlutterType type;

    /**
     * The content argument is stored unparsed in the field named json.
     */
    public FullScreenFlutterEvent(String content, FlutterType type) {
        this.json = content;
        this.type = type;
    }

}
