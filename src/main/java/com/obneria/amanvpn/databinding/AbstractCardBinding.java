package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a card layout with two sections and an included title view; the textView
 * argument is not stored.
 */
public abstract class AbstractCardBinding extends ViewDataBinding {
    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final TitleViewBinding titleView;
    public final TextView labelText;
    public final TextView valueText;

    /**
     * Subclasses must pass the views in this parameter order.
     */
    protected AbstractCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout firstLayout
            , RelativeLayout secondLayout
            , TitleViewBinding titleView
            , TextView textView
            , TextView labelText
            , TextView valueText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleView = titleView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
