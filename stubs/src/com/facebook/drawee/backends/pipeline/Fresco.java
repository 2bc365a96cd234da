// Stand-in for Fresco's entry point (com.facebook.drawee.backends.pipeline): only the member this
// app calls. The stand-in views need no initialisation.
package com.facebook.drawee.backends.pipeline;

public class Fresco {

    public static PipelineDraweeControllerBuilder newDraweeControllerBuilder() {
        return new PipelineDraweeControllerBuilder();
    }
}
