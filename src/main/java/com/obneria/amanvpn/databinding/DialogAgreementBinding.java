package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.shehuan.niv.NiceImageView;

/**
 * Agreement prompt (dialog_agreement). The layout and image arguments are accepted but not stored.
 */
public abstract class DialogAgreementBinding extends ViewDataBinding {
    public final TextView tvAgreement;
    public final TextView subtitleText;
    public final TextView cancelButton;

    /**
     * Argument order must match the casts in DialogAgreementBindingImpl.
     */
    protected DialogAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout agreementLayout, NiceImageView nivAgreement, TextView cancelButton, TextView subtitleText, TextView tvAgreement) {
        // The last three arguments are cancel, subtitle and agreement text, which the Impl takes
        // from slots 4, 5 and 2 in that order.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.subtitleText = subtitleText;
        this.tvAgreement = tvAgreement;
    }
}
