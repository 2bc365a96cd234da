// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// No thumbnail is made: getThumbPath and getThumbPathForSave answer null.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

public class VideoAttachment extends FileAttachment {

    private final long duration;
    private final int width;
    private final int height;

    public VideoAttachment(File file, long duration, int width, int height) {
        super(file);
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public VideoAttachment(JSONObject json) {
        super(json);
        duration = json.optLong("dur");
        width = json.optInt("w");
        height = json.optInt("h");
    }

    public String getThumbPath() {
        return null;
    }

    public String getThumbPathForSave() {
        return null;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    protected Map<String, Object> fields() {
        Map<String, Object> fields = super.fields();
        fields.put("dur", duration);
        fields.put("w", width);
        fields.put("h", height);
        return fields;
    }
}
