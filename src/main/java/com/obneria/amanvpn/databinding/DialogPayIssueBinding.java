package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Payment problem prompt (dialog_pay_issue). The icon and the second TextView are passed in but not
 * kept.
 */
public abstract class DialogPayIssueBinding extends ViewDataBinding {
    public final LinearLayout closeButton;
    public final TextView labelText;
    public final TextView tvPayIssueText;

    /**
     * Argument order must match the casts in DialogPayIssueBindingImpl.
     */
    protected DialogPayIssueBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, LinearLayout closeButton, TextView labelText, TextView tvPayIssueTitle, TextView tvPayIssueText) {
        // The parameter order is icon, close, label, title, text. The Impl reads slots 1, 3, 5, 2
        // and 4 in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.labelText = labelText;
        this.tvPayIssueText = tvPayIssueText;
    }
}
