package marriage.uphone.com.marriage.event;

import org.json.JSONObject;

/**
 * A gift received over the socket during a call, as the JSON the server sent.
 */
public class GiftEvent {

    private final JSONObject jsonObject;

    public GiftEvent(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }
}
