package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Change-password form (activity_change_psw): two inputs, a submit label and the included title
 * view binding.
 */
public abstract class ActivityChangePswBinding extends ViewDataBinding {
    /**
     * Set once in the constructor; the impl fills them from mapped slots 2, 3, 4 and 1.
     */
    public final EditText editFirst;
    public final EditText editSecond;
    public final TextView submitText;
    public final LayoutTitleViewBinding titleView;

    /**
     * Argument order must match the casts in ActivityChangePswBindingImpl.
     */
    protected ActivityChangePswBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editFirst, EditText editSecond, LayoutTitleViewBinding titleView, TextView submitText) {
        // The impl passes 1 local field, the slot that observes the title.
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.titleView = titleView;
        this.submitText = submitText;
    }
}
