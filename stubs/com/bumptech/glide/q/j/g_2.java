// Stand-in for Glide's CustomTarget (obfuscated name q.j.g_2): b = onResourceReady.
package com.bumptech.glide.q.j;

import com.bumptech.glide.q.k.b;

public abstract class g_2<T> {
    public abstract void b(T resource, b<? super T> transition);
}
