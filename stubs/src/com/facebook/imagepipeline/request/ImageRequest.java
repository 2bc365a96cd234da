// Stand-in for Fresco's ImageRequest (com.facebook.imagepipeline.request): a source URI and an
// optional postprocessor.
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

/**
 * Unlike Fresco's request, this one has no resize, cache or priority settings.
 */
public class ImageRequest {

    private final Uri sourceUri;
    private final IterativeBoxBlurPostProcessor postprocessor;

    ImageRequest(Uri sourceUri, IterativeBoxBlurPostProcessor postprocessor) {
        this.sourceUri = sourceUri;
        this.postprocessor = postprocessor;
    }

    public static ImageRequest fromUri(Uri uri) {
        return uri == null ? null : new ImageRequest(uri, null);
    }

    public Uri getSourceUri() {
        return sourceUri;
    }

    public IterativeBoxBlurPostProcessor getPostprocessor() {
        return postprocessor;
    }
}
