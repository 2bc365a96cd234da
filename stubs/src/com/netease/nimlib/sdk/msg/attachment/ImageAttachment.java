// Stand-in for the NetEase NIM SDK (com.netease.nimlib.sdk): only the members this app calls.
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;

import org.json.JSONObject;

import java.io.File;
import java.util.Map;

public class ImageAttachment extends FileAttachment {

    private final int width;
    private final int height;

    public ImageAttachment(File file) {
        super(file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        width = options.outWidth;
        height = options.outHeight;
    }

    public ImageAttachment(JSONObject json) {
        super(json);
        width = json.optInt("w");
        height = json.optInt("h");
    }

    /**
     * The thumbnail path is the image's own path in this stub, unlike NIM, which keeps a separate
     * thumbnail file.
     */
    public String getThumbPath() {
        return getPath();
    }

    public String getThumbPathForSave() {
        return getPath();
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
        fields.put("w", width);
        fields.put("h", height);
        return fields;
    }
}
