// Stand-in for Glide's RequestOptions (obfuscated name q.f_2).
package com.bumptech.glide.q;

import com.bumptech.glide.load.p.d.z;

public class f_2 extends a<f_2> {
    /**
     * bitmapTransform.
     */
    public static f_2 k0(z transformation) {
        f_2 options = new f_2();
        options.transformation = transformation;
        return options;
    }
}
