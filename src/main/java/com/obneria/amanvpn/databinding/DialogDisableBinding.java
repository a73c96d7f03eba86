package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Confirm prompt (dialog_disable): cancel and confirm texts; the line view argument is not kept.
 */
public abstract class DialogDisableBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  /**
   * The argument order is cancel, confirm, line. Because all three are TextView, swapping the
   * first two silently swaps the buttons.
   */
  protected DialogDisableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView lineView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
