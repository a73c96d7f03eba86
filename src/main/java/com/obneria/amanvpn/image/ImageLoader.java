package com.obneria.amanvpn.image;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.obneria.amanvpn.R;

public class ImageLoader {

    /**
     * Uses the same resource for both the loading placeholder and the error image, and applies the
     * cache strategy DiskCacheStrategy.ALL.
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholderResId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(placeholderResId)
                .error(placeholderResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView).load(url).circleCrop().apply(requestOptions).into(imageView);
    }

    public static void loadDrawable(ImageView imageView, Drawable drawableResId) {
        Glide.with(imageView).load(drawableResId).centerInside().into(imageView);

    }

    public static void loadResource(ImageView imageView, int drawableResId) {
        Glide.with(imageView).load(drawableResId).centerInside().into(imageView);

    }

    /**
     * The cache strategy DiskCacheStrategy.ALL is set both on the request and in the options that
     * get merged into it.
     */
    @SuppressLint("CheckResult")
    public static void loadUrl(ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Shows img_placeholder both while loading and on failure.
     */
    public static void loadUrlFallback(ImageView imageView, String url) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(R.drawable.img_placeholder)
                .error(R.drawable.img_placeholder);

        Glide.with(imageView)
                .load(url)
                .fitCenter()
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * The radius goes through ConvertUtils.dp2px before being used for the RoundedCorners transformation, and
     * ic_placehoder_150 serves as both the placeholder and the error image.
     */
    public static void loadRounded(ImageView imageView, int drawableResId, int radius) {
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ConvertUtils.dp2px(radius)))
                .placeholder(R.drawable.ic_placehoder_150)
                .error(R.drawable.ic_placehoder_150);

        Glide.with(imageView)
                .load(drawableResId)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(requestOptions)
                .into(imageView);
    }

}
