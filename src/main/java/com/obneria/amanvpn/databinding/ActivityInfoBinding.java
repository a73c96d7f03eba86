/*
 * Parent type for the account screen binding. The subclass passes views in a fixed order: the two
 * rows first, then the title binding, the tip text, the head-name text and the value text. Each
 * kept view is stored as a public final field.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Account screen (activity_info): two rows and an included title view; the textView
 * argument is not stored.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
    public final RelativeLayout bottomLayout1;

    public final RelativeLayout passwordLayout;

    public final LayoutTitleViewBinding titleView;
    public final TextView headNameLayout;
    public final TextView valueText;

    protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout bottomLayout1
            , RelativeLayout passwordLayout
            , LayoutTitleViewBinding titleView
            , TextView tipText
            , TextView headNameLayout
            , TextView valueText
    ) {
        // Parameter order here must match the subclass call, which sends slots 2, 4, 1, 5, 3 and 6
        // in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout1 = bottomLayout1;
        this.passwordLayout = passwordLayout;
        this.titleView = titleView;
        this.headNameLayout = headNameLayout;
        this.valueText = valueText;
    }

}
