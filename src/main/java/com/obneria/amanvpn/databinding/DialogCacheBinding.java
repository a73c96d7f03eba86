/*
 * Holds three TextViews of a clear-cache prompt, cancel, confirm and a total text, as public final
 * fields. The subclass passes them in this parameter order, which differs from the order of their
 * mapped slots.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Clear-cache prompt (dialog_cache): title with cancel and confirm buttons.
 */
public abstract class DialogCacheBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  public final TextView totalText;

  protected DialogCacheBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton, TextView confirmButton, TextView totalText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.totalText = totalText;
  }
}
