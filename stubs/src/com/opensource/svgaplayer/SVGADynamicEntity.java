// Stand-in for SVGAPlayer (com.opensource.svgaplayer): only the members this app calls; it plays nothing.
package com.opensource.svgaplayer;

/**
 * Images to put in place of named layers of an animation.
 */
public class SVGADynamicEntity {

    /** No layer is ever drawn, so the image is not fetched. */
    public void setDynamicImage(String url, String forKey) {
    }
}
