// Stand-in for SVGAPlayer's SVGAVideoEntity under its real name (another build calls it so); as k.
package com.opensource.svgaplayer;

public class SVGAVideoEntity extends k {
    SVGAVideoEntity(String name) {
        super(name);
    }
}
