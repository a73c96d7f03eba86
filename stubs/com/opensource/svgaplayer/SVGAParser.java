// Stand-in for SVGAPlayer's SVGAParser under its real name (another build calls it so); the work is in h_2.
package com.opensource.svgaplayer;

import android.content.Context;

public class SVGAParser extends h_2 {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public SVGAParser(Context context) {
        super(context);
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        m(name, new d_2() {
            @Override
            public void a(k videoItem) {
                callback.onComplete(new SVGAVideoEntity(videoItem.name));
            }

            @Override
            public void onError() {
                callback.onError();
            }
        }, null);
    }
}
