package com.obneria.amanvpn.util.image;

import android.widget.ImageView;

/**
 * The image loader under the name the line and dialog screens import; it is image.ImageLoader.
 */
public class ImageLoader extends com.obneria.amanvpn.image.ImageLoader {

    /**
     * Same as loadUrl; nothing is added.
     */
    public static void load(ImageView imageView, String url) {
        loadUrl(imageView, url);
    }
}
