// Stand-in for SVGAPlayer (com.opensource.svgaplayer): only the members this app calls; it plays nothing.
package com.opensource.svgaplayer;

/**
 * A parsed animation. Nothing is decoded, so it carries no frames.
 */
public class SVGAVideoEntity {
}
