package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Form with two inputs, a submit label and the included title view binding.
 */
public abstract class ContentFormBinding extends ViewDataBinding {
    public final EditText editFirst;
    public final EditText editSecond;
    public final TextView submitText;
    public final TitleViewBinding titleView;

    /**
     * Argument order must match the casts in ContentFormBindingImpl.
     */
    protected ContentFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, EditText editText2, TitleViewBinding titleViewBinding, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editFirst = editText;
        this.editSecond = editText2;
        this.titleView = titleViewBinding;
        this.submitText = textView;
    }
}
