// Stand-in for Fresco's IterativeBoxBlurPostProcessor (com.facebook.imagepipeline.postprocessors):
// blurs by shrinking the bitmap by the blur radius times the iterations and scaling it back with
// filtering, instead of Fresco's native box blur.
package com.facebook.imagepipeline.postprocessors;

import android.graphics.Bitmap;

public class IterativeBoxBlurPostProcessor {

    private final int iterations;
    private final int blurRadius;

    public IterativeBoxBlurPostProcessor(int blurRadius) {
        this(3, blurRadius);
    }

    public IterativeBoxBlurPostProcessor(int iterations, int blurRadius) {
        this.iterations = iterations;
        this.blurRadius = blurRadius;
    }

    public Bitmap process(Bitmap source) {
        int factor = Math.max(1, iterations * blurRadius);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, width / factor), Math.max(1, height / factor), true);
        return Bitmap.createScaledBitmap(small, width, height, true);
    }
}
