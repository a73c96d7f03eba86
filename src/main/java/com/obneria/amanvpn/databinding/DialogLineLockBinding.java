package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Share prompt (dialog_line_lock): three text views and no bound variable, so only the view
 * references are held.
 */
public abstract class DialogLineLockBinding extends ViewDataBinding {
  public final TextView cancelButton;

  public final TextView confirmButton;

  public final TextView tvShareTitle;

  /**
   * The argument order is cancel, confirm, share title. All three are TextView, so a wrong order
   * compiles and swaps the views.
   */
  protected DialogLineLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tvShareTitle = tvShareTitle;
  }
}
