// Stand-in for androidx.savedstate ViewTreeSavedStateRegistryOwner (savedstate 1.1, whose resources aapt 1 cannot read): the owner a view tree's root carries.
package androidx.savedstate;

import android.view.View;

public class ViewTreeSavedStateRegistryOwner {
    private static final int KEY = 0x7f7f0003;

    public static void set(View view, SavedStateRegistryOwner owner) {
        view.setTag(KEY, owner);
    }

    public static SavedStateRegistryOwner get(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(KEY);
            if (owner != null) return (SavedStateRegistryOwner) owner;
        }
        return null;
    }
}
