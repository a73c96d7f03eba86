/*
 * Base binding for the VIP tip layout, holding its confirm and cancel TextViews as final fields
 * that a subclass constructor assigns once; it declares no data variables.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * VIP tip (dialog_vip_tips): confirm and cancel buttons.
 */
public abstract class DialogVipTipsBinding extends ViewDataBinding {
  public final TextView confirmButton;

  public final TextView cancelButton;

  protected DialogVipTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView confirmButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
  }
}
