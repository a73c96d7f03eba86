package com.obneria.amanvpn.utils.image;

import android.widget.ImageView;

/**
 * The image loader under the name the area list imports; it is image.ImageLoader.
 */
public class ImageLoader extends com.obneria.amanvpn.image.ImageLoader {

    /**
     * Calls loadWithPlaceholder with the same arguments, unchanged.
     */
    public static void loadImage(ImageView imageView, String url, int placeholderResId) {
        loadWithPlaceholder(imageView, url, placeholderResId);
    }
}
