package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Settings screen (activity_set): three rows under an included title view; the firstLayout
 * container argument is accepted but not kept.
 */
public abstract class ActivitySetBinding extends ViewDataBinding {
    /**
     * Container of the second row.
     */
    public final RelativeLayout secondLayout;

    /**
     * A RelativeLayout despite its name; it is the container of the first row.
     */
    public final RelativeLayout firstPrimaryText;

    public final RelativeLayout secondPrimaryText;

    public final LayoutTitleViewBinding titleView;
    /**
     * A TextView despite its name; third_layout is cast to TextView.
     */
    public final TextView thirdLayout;
    public final TextView firstSecondaryText;
    public final TextView thirdPrimaryText;

    /**
     * Callers must pass the views in exactly this order; ActivitySetBindingImpl relies on it when
     * casting the slots.
     */
    protected ActivitySetBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout firstLayout
            , RelativeLayout secondLayout
            , RelativeLayout firstPrimaryText
            , RelativeLayout secondPrimaryText
            , LayoutTitleViewBinding titleView
            , TextView thirdLayout
            , TextView firstSecondaryText
            , TextView thirdPrimaryText
    ) {
        // The firstLayout container is accepted only to keep the argument positions and is not
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.secondLayout = secondLayout;
        this.firstPrimaryText = firstPrimaryText;
        this.secondPrimaryText = secondPrimaryText;
        this.titleView = titleView;
        this.thirdLayout = thirdLayout;
        this.firstSecondaryText = firstSecondaryText;
        this.thirdPrimaryText = thirdPrimaryText;
    }

}
