// Stand-in for androidx ContextCompat under its obfuscated name (a_2): d = getColor.
package androidx.core.content;

import android.content.Context;

public class a_2 extends ContextCompat {
    public static int d(Context context, int id) {
        return getColor(context, id);
    }
}
