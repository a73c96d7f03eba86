// Stand-in for SVGAPlayer's SVGAParser (obfuscated name h_2): an asset that opens is handed on as a k, on the main thread; its content is not read.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;

public class h_2 {
    /**
     * ParseCompletion: a = onComplete.
     */
    public interface d_2 {
        void a(k videoItem);

        void onError();
    }

    private final Context context;

    public h_2(Context context) {
        this.context = context;
    }

    /**
     * decodeFromAssets(name, callback, playCallback); the play callback is not used.
     */
    public void m(String name, d_2 callback, Object playCallback) {
        k item;
        try (InputStream in = context.getAssets().open(name)) {
            item = new k(name);
        } catch (IOException e) {
            item = null;
        }
        k result = item;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result != null) {
                callback.a(result);
            } else {
                callback.onError();
            }
        });
    }
}
