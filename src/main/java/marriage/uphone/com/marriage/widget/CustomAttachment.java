package marriage.uphone.com.marriage.widget;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachment of the app's NIM custom messages: a type code (gifts, calls, events; see
 * ChatMsgAdapter and MsgListAdapter) and its JSON data. Sent as {"type":..,"data":{..}}, which
 * Parser turns back into an attachment.
 */
public class CustomAttachment implements MsgAttachment {
    private final int type;
    private final JSONObject data;

    public CustomAttachment(String json, int type) {
        this.type = type;
        JSONObject parsed;
        try {
            parsed = new JSONObject(json);
        } catch (JSONException e) {
            parsed = new JSONObject();
        }
        this.data = parsed;
    }

    public int getType() {
        return type;
    }

    /** The live data object: changes made to it go out with the message. */
    public JSONObject getData() {
        return data;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("data", data);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }

    /** Registered with the NIM message service so received custom messages carry this class. */
    public static class Parser implements MsgAttachmentParser {
        @Override
        public MsgAttachment parse(String attach) {
            JSONObject json;
            try {
                json = new JSONObject(attach);
            } catch (JSONException e) {
                json = new JSONObject();
            }
            JSONObject data = json.optJSONObject("data");
            return new CustomAttachment(data == null ? "{}" : data.toString(), json.optInt("type"));
        }
    }
}
