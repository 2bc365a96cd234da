// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

public class AudioAttachment extends FileAttachment {

    private final long duration;

    public AudioAttachment(File file, long duration) {
        super(file);
        this.duration = duration;
    }

    public AudioAttachment(JSONObject json) {
        super(json);
        duration = json.optLong("dur");
    }

    /** Milliseconds. */
    public long getDuration() {
        return duration;
    }

    @Override
    protected Map<String, Object> fields() {
        Map<String, Object> fields = super.fields();
        fields.put("dur", duration);
        return fields;
    }
}
