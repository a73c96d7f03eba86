// Stand-in for androidx.lifecycle ViewTreeViewModelStoreOwner (lifecycle-viewmodel 2.3, whose resources aapt 1 cannot read): the owner a view tree's root carries.
package androidx.lifecycle;

import android.view.View;

public class ViewTreeViewModelStoreOwner {
    private static final int KEY = 0x7f7f0002;

    public static void set(View view, ViewModelStoreOwner owner) {
        view.setTag(KEY, owner);
    }

    public static ViewModelStoreOwner get(View view) {
        for (Object v = view; v instanceof View; v = ((View) v).getParent()) {
            Object owner = ((View) v).getTag(KEY);
            if (owner != null) return (ViewModelStoreOwner) owner;
        }
        return null;
    }
}
