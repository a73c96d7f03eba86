package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Share prompt (dialog_share): the list, the empty-state text and the divider. The second TextView
 * is not kept.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    public final View divider;
    public final TextView emptyText;
    public final RecyclerView listView;

    /**
     * The order of the arguments must match the subclass's casts.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, TextView emptyText, TextView shareTitle, View divider) {
        // The parameter order is list, empty text, share title, divider, matching slots 1 to 4 in
        // the Impl. divider is a plain View, so any view type fits it.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.emptyText = emptyText;
        this.divider = divider;
    }
}
