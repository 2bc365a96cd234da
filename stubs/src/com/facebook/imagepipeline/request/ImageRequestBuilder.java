// Stand-in for Fresco's ImageRequestBuilder (com.facebook.imagepipeline.request).
package com.facebook.imagepipeline.request;

import android.net.Uri;

import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;

public class ImageRequestBuilder {

    private final Uri sourceUri;
    private IterativeBoxBlurPostProcessor postprocessor;

    private ImageRequestBuilder(Uri sourceUri) {
        this.sourceUri = sourceUri;
    }

    /**
     * A null source is accepted here, unlike in Fresco, whose builder rejects it.
     */
    public static ImageRequestBuilder newBuilderWithSource(Uri uri) {
        return new ImageRequestBuilder(uri);
    }

    public ImageRequestBuilder setPostprocessor(IterativeBoxBlurPostProcessor postprocessor) {
        this.postprocessor = postprocessor;
        return this;
    }

    public ImageRequest build() {
        return new ImageRequest(sourceUri, postprocessor);
    }
}
