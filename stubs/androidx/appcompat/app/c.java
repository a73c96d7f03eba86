// Stand-in for androidx AlertDialog under its obfuscated name (c), with its Builder as c.a_2.
package androidx.appcompat.app;

import android.content.Context;

public class c extends AlertDialog {
    protected c(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context, int themeResId) {
            super(context, themeResId);
        }
    }
}
