/*
 * Holds the views of a coupon-code prompt as public final fields: an EditText for the code, an
 * ImageView used to clear it, and a TextView confirm button. An implementing subclass passes them
 * in this parameter order from its mapped views, and they are never reassigned.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Coupon code prompt (dialog_coupon_cdk): an edit field, a clear icon and the confirm button.
 */
public abstract class DialogCouponCdkBinding extends ViewDataBinding {
    public final EditText inputField;

    public final ImageView clearIcon;

    public final TextView confirmButton;

    protected DialogCouponCdkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , EditText inputField
            , ImageView clearIcon
            , TextView confirmButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.confirmButton = confirmButton;
    }

}
