// Stand-in for androidx ViewCompat under its obfuscated name (y): e = animate.
package androidx.core.i;

import android.view.View;

import androidx.core.view.ViewCompat;

public class y {
    public static c0 e(View view) {
        return new c0(ViewCompat.animate(view));
    }
}
