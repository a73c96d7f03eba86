package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Clear-cache prompt (dialog_cache): title with cancel and confirm buttons.
 */
public abstract class AbstractStatsItemBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  public final TextView titleText;

  protected AbstractStatsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }
}
