// Stand-in for Glide's BaseRequestOptions (obfuscated name q.a): placeholder, error image and rounded corners.
package com.bumptech.glide.q;

import com.bumptech.glide.load.n.j;
import com.bumptech.glide.load.p.d.z;

@SuppressWarnings("unchecked")
public abstract class a<T extends a<T>> {
    protected int placeholderId;
    protected int errorId;
    protected z transformation;

    protected void take(a<?> options) {
        if (options.placeholderId != 0) placeholderId = options.placeholderId;
        if (options.errorId != 0) errorId = options.errorId;
        if (options.transformation != null) transformation = options.transformation;
    }

    /**
     * placeholder(resId).
     */
    public T V(int resId) {
        placeholderId = resId;
        return (T) this;
    }

    /**
     * error(resId).
     */
    public T j(int resId) {
        errorId = resId;
        return (T) this;
    }

    /**
     * diskCacheStrategy: this loader keeps no cache, so the strategy changes nothing.
     */
    public T h(j strategy) {
        return (T) this;
    }

    /**
     * skipMemoryCache: this loader keeps no cache.
     */
    public T e0(boolean skip) {
        return (T) this;
    }

    /**
     * The no-argument fit and animation options: the image keeps the view's own scale type.
     */
    public T c() {
        return (T) this;
    }

    public T d() {
        return (T) this;
    }

    public T e() {
        return (T) this;
    }

    public T k() {
        return (T) this;
    }
}
