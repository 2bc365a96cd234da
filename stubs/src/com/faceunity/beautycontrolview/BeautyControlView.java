// Stand-in for the FaceUnity beauty module (com.faceunity.beautycontrolview): only the members this app calls.
package com.faceunity.beautycontrolview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The beauty settings panel. The renderer it controls is unlicensed and never beautifies, so the
 * panel has no settings to show.
 */
public class BeautyControlView extends FrameLayout {

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** There is nothing for the panel to set on the unlicensed renderer. */
    public void setOnFaceUnityControlListener(FURenderer renderer) {
    }
}
