// Stand-in for Glide's RequestOptions under an older build's obfuscated name (p.f_2): i0 = bitmapTransform.
package com.bumptech.glide.p;

import com.bumptech.glide.load.p.d.z;

public class f_2 {
    public static com.bumptech.glide.q.f_2 i0(z transformation) {
        return com.bumptech.glide.q.f_2.k0(transformation);
    }
}
