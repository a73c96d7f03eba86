// Stand-in for androidx.databinding.DataBindingUtil under the obfuscated name the app calls.
package androidx.databinding;

import android.view.View;

public class g_2 {
    /** DataBindingUtil.bind. */
    public static <T extends ViewDataBinding> T a(View root) {
        return DataBindingUtil.bind(root);
    }
}
