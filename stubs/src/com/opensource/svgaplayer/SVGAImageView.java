// Stand-in for SVGAPlayer (com.opensource.svgaplayer): only the members this app calls; it plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its (empty) SVGADrawable; startAnimation() plays nothing and reports the end at once
 * through the callback.
 */
public class SVGAImageView extends ImageView {

    private SVGACallback mCallback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /** Nothing plays, so there is nothing to repeat. */
    public void setLoops(int loops) {
    }

    public void startAnimation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mCallback != null) {
                mCallback.onFinished();
            }
        });
    }
}
