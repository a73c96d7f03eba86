// Stand-in for SVGAPlayer's SVGAVideoEntity: a decoded animation asset; this player gives every asset the same length (FRAMES at FPS).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    public static final int FPS = 20;
    public static final int FRAMES = 20;

    public final String name;

    SVGAVideoEntity(String name) {
        this.name = name;
    }
}
