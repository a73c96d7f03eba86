// Stand-in for Glide (obfuscated name b): with(...) gives a loader for the view's or context's images.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class b {
    public static RequestManager t(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager u(View view) {
        return new RequestManager(view.getContext());
    }

    public static RequestManager v(Activity activity) {
        return new RequestManager(activity);
    }
}
