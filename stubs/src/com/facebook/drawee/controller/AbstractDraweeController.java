// Stand-in for Fresco's AbstractDraweeController (com.facebook.drawee.controller): the image a
// SimpleDraweeView should show, and the low-resolution one to show while it loads.
package com.facebook.drawee.controller;

import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;

public class AbstractDraweeController implements DraweeController {

    private final ImageRequest imageRequest;
    private final ImageRequest lowResImageRequest;

    public AbstractDraweeController(ImageRequest imageRequest, ImageRequest lowResImageRequest) {
        this.imageRequest = imageRequest;
        this.lowResImageRequest = lowResImageRequest;
    }

    public ImageRequest getImageRequest() {
        return imageRequest;
    }

    public ImageRequest getLowResImageRequest() {
        return lowResImageRequest;
    }
}
