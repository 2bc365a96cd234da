// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
// The file itself is not uploaded: its local path travels in the message content.
package com.netease.nimlib.sdk.msg.attachment;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FileAttachment implements MsgAttachment {

    private final String path;
    private final long size;

    public FileAttachment(File file) {
        path = file.getPath();
        size = file.length();
    }

    public FileAttachment(JSONObject json) {
        path = json.optString("path");
        size = json.optLong("size");
    }

    public String getPath() {
        return path;
    }

    public String getPathForSave() {
        return path;
    }

    public String getUrl() {
        return "file://" + path;
    }

    public long getSize() {
        return size;
    }

    protected Map<String, Object> fields() {
        Map<String, Object> fields = new HashMap<>();
        fields.put("path", path);
        fields.put("size", size);
        return fields;
    }

    @Override
    public String toJson(boolean send) {
        return new JSONObject(fields()).toString();
    }
}
