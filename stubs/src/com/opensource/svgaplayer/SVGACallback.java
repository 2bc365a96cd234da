// Stand-in for SVGAPlayer (com.opensource.svgaplayer): only the members this app calls; it plays nothing.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
