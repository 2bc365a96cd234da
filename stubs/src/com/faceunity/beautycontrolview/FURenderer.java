// Stand-in for the FaceUnity beauty module (com.faceunity.beautycontrolview): only the members this app calls.
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.util.Log;

/**
 * The beauty renderer. Its licence is refused when the items load, without reading the app's
 * key (authpack), so it never beautifies: frames pass through untouched.
 */
public class FURenderer {

    private static final String TAG = "FURenderer";

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder createEGLContext(boolean createEGLContext) {
            return this;
        }

        public FURenderer build() {
            return new FURenderer();
        }
    }

    public void loadItems() {
        Log.w(TAG, "beauty licence refused: no beauty items loaded");
    }

    /** No item was ever loaded. */
    public void destroyItems() {
    }

    public byte[] drawFrame(byte[] img, int width, int height, int texId, int flags) {
        return img;
    }
}
