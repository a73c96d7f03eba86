// Stand-in for Glide's RequestManager: load(...) from a URL or file path, a Drawable or a resource id.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context;
    }

    public i_2<Drawable> q(String url) {
        return new i_2<>(context, url);
    }

    public i_2<Drawable> o(Drawable drawable) {
        return new i_2<>(context, drawable);
    }

    public i_2<Drawable> p(Integer resId) {
        return new i_2<>(context, resId);
    }
}
