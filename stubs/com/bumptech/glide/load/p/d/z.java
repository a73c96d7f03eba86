// Stand-in for Glide's RoundedCorners (obfuscated name load.p.d.z): corner radius in pixels.
package com.bumptech.glide.load.p.d;

public class z {
    public final int radius;

    public z(int radius) {
        this.radius = radius;
    }
}
