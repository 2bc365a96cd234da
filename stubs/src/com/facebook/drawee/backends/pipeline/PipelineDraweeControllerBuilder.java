// Stand-in for Fresco's PipelineDraweeControllerBuilder (com.facebook.drawee.backends.pipeline).
package com.facebook.drawee.backends.pipeline;

import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class PipelineDraweeControllerBuilder {

    private ImageRequest imageRequest;
    private ImageRequest lowResImageRequest;

    public PipelineDraweeControllerBuilder setImageRequest(ImageRequest imageRequest) {
        this.imageRequest = imageRequest;
        return this;
    }

    public PipelineDraweeControllerBuilder setLowResImageRequest(ImageRequest lowResImageRequest) {
        this.lowResImageRequest = lowResImageRequest;
        return this;
    }

    /**
     * The old controller is ignored here, whereas Fresco reuses it when it can.
     */
    public PipelineDraweeControllerBuilder setOldController(DraweeController oldController) {
        return this;
    }

    public AbstractDraweeController build() {
        return new AbstractDraweeController(imageRequest, lowResImageRequest);
    }
}
