// Stand-in for Glide's RoundedCorners under an older build's obfuscated name (load.r.d.y).
package com.bumptech.glide.load.r.d;

import com.bumptech.glide.load.p.d.z;

public class y extends z {
    public y(int radius) {
        super(radius);
    }
}
