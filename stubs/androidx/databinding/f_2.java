// Stand-in for androidx.databinding.DataBindingUtil under the obfuscated name the app calls.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class f_2 {
    /** DataBindingUtil.setContentView. */
    public static <T extends ViewDataBinding> T i(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }

    /** DataBindingUtil.inflate. */
    public static <T extends ViewDataBinding> T g(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
