// Stand-in for Glide's Transition (obfuscated name q.k.b); this loader has none (null is passed).
package com.bumptech.glide.q.k;

public interface b<R> {
}
