package com.obneria.amanvpn.image;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.b;
import com.bumptech.glide.i_2;
import com.bumptech.glide.load.n.j;
import com.bumptech.glide.load.p.d.z;
import com.bumptech.glide.q.f_2;
import com.obneria.amanvpn.R;

public class ImageLoader {

    /**
     * Uses the same resource for both the loading placeholder and the error image, and applies the
     * cache strategy j.a.
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        f_2 requestOptions = new f_2();
        requestOptions.V(placeholderResId)
                .j(placeholderResId)
                .h(j.a);
        ((i_2) b.u(imageView).q(url).e()).a(requestOptions).v0(imageView);
    }

    public static void loadDrawable(ImageView imageView, Drawable drawableResId) {
        ((i_2) b.u(imageView).o(drawableResId).d()).v0(imageView);

    }

    public static void loadResource(ImageView imageView, int drawableResId) {
        ((i_2) b.u(imageView).p(drawableResId).d()).v0(imageView);

    }

    /**
     * The cache strategy j.a is set both on the request and in the options that get merged into
     * it.
     */
    @SuppressLint("CheckResult")
    public static void loadUrl(ImageView imageView, String url) {
        f_2 requestOptions = new f_2();
        requestOptions.h(j.a);
        ((i_2) b.u(imageView)
                .q(url)
                .h(j.a))
                .a(requestOptions)
                .v0(imageView);
    }

    /**
     * Shows img_placeholder both while loading and on failure.
     */
    public static void loadUrlFallback(ImageView imageView, String url) {
        f_2 requestOptions = new f_2();
        requestOptions.V(R.drawable.img_placeholder)
                .j(R.drawable.img_placeholder);

        ((i_2) b.u(imageView)
                .q(url)
                .k())
                .a(requestOptions)
                .v0(imageView);
    }

    /**
     * The radius goes through ConvertUtils.dp2px before being used for the z transformation, and
     * ic_placehoder_150 serves as both the placeholder and the error image.
     */
    public static void loadRounded(ImageView imageView, int drawableResId, int radius) {
        f_2 requestOptions = f_2.k0(new z(ConvertUtils.dp2px(radius)))
                .V(R.drawable.ic_placehoder_150)
                .j(R.drawable.ic_placehoder_150);

        ((i_2) ((i_2) b.u(imageView)
                .p(drawableResId)
                .c())
                .h(j.a))
                .a(requestOptions)
                .v0(imageView);
    }

}
