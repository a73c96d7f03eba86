/*
 * Base binding for the global mode layout; it adds no public fields or variables beyond what
 * ViewDataBinding provides.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentGlobalModeBinding extends ViewDataBinding {

    protected FragmentGlobalModeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView text
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
