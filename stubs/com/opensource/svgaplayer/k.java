// Stand-in for SVGAPlayer's SVGAVideoEntity (obfuscated name k): a decoded animation asset; this player gives every asset the same length (FRAMES at FPS).
package com.opensource.svgaplayer;

public class k {
    public static final int FPS = 20;
    public static final int FRAMES = 20;

    public final String name;

    k(String name) {
        this.name = name;
    }
}
