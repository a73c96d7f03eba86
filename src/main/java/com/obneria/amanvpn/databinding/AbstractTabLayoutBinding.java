package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for a three-tab layout with an included title view; the container argument is
 * accepted but not kept.
 */
public abstract class AbstractTabLayoutBinding extends ViewDataBinding {
    public final RelativeLayout firstLayout;

    public final RelativeLayout secondLayout;

    public final RelativeLayout thirdLayout;

    public final TitleViewBinding titleView;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final TextView tertiaryText;

    /**
     * Callers must pass the views in exactly this order; TabLayoutBinding relies on it when
     * casting the slots.
     */
    protected AbstractTabLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , RelativeLayout firstLayout
            , RelativeLayout secondLayout
            , RelativeLayout thirdLayout
            , TitleViewBinding titleView
            , TextView primaryText
            , TextView secondaryText
            , TextView tertiaryText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleView = titleView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
    }

}
