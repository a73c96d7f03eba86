package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Form with two inputs, a submit label and the included title view binding.
 */
public abstract class ContentFormBinding extends ViewDataBinding {
    public final EditText firstEdit;
    public final EditText secondEdit;
    public final TextView submitText;
    public final TitleViewBinding titleInclude;

    /**
     * Argument order must match the casts in ContentFormBindingImpl.
     */
    protected ContentFormBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, EditText editText2, TitleViewBinding titleViewBinding, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstEdit = editText;
        this.secondEdit = editText2;
        this.titleInclude = titleViewBinding;
        this.submitText = textView;
    }
}
