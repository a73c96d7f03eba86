package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Connection-request prompt (dialog_allow_cnp): an icon and a label. There are no bound variables.
 */
public abstract class DialogAllowCnpBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * Argument order must match the subclass's super call.
     */
    protected DialogAllowCnpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        // iconImage is slot 1 and labelText slot 2 in the Impl's id table.
        this.iconImage = iconImage;
        this.labelText = labelText;
    }
}
