// Stand-in for SVGAPlayer (com.opensource.svgaplayer): only the members this app calls; it plays nothing.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.net.URL;

/**
 * "Parses" an animation: an asset that exists (or any URL) completes with an empty entity, a
 * missing asset reports an error. The answer comes on the main thread, as the library's does.
 */
public class SVGAParser {

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context mContext;

    public SVGAParser(Context context) {
        mContext = context;
    }

    public void parse(String assetName, ParseCompletion callback) {
        boolean found;
        try {
            mContext.getAssets().open(assetName).close();
            found = true;
        } catch (IOException e) {
            found = false;
        }
        deliver(found, callback);
    }

    public void parse(URL url, ParseCompletion callback) {
        deliver(true, callback);
    }

    private static void deliver(boolean ok, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onComplete(new SVGAVideoEntity());
            } else {
                callback.onError();
            }
        });
    }
}
