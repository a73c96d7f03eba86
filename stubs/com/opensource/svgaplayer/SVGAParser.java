// Stand-in for SVGAPlayer's SVGAParser: an asset that opens is handed on as an SVGAVideoEntity, on the main thread; its content is not read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context;
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        decodeFromAssets(name, callback, null);
    }

    /**
     * The play callback is not used.
     */
    public void decodeFromAssets(String name, ParseCompletion callback, Object playCallback) {
        SVGAVideoEntity item;
        try (InputStream in = context.getAssets().open(name)) {
            item = new SVGAVideoEntity(name);
        } catch (IOException e) {
            item = null;
        }
        SVGAVideoEntity result = item;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                callback.onComplete(result);
            } else {
                callback.onError();
            }
        });
    }
}
