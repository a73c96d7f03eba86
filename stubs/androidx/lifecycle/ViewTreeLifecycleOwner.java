// Stand-in for androidx.lifecycle ViewTreeLifecycleOwner (lifecycle-runtime 2.3, whose resources aapt 1 cannot read): the owner a view tree's root carries.
package androidx.lifecycle;

import android.view.View;

public class ViewTreeLifecycleOwner {
    private static final int KEY = 0x7f7f0001;

    public static void set(View view, LifecycleOwner owner) {
        view.setTag(KEY, owner);
    }

    public static LifecycleOwner get(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(KEY);
            if (owner != null) return (LifecycleOwner) owner;
        }
        return null;
    }
}
