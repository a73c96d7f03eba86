/*
 * Base binding for dialog_speed_prompt that stores the title, OK and cancel TextViews as final
 * fields, set once by the constructor.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Prompt with a title and OK and cancel buttons (dialog_speed_prompt).
 */
public abstract class DialogSpeedPromptBinding extends ViewDataBinding {
  public final TextView dialogTitle;

  public final TextView dialogOkButton;

  public final TextView dialogCancelButton;

  /**
   * DialogSpeedPromptBindingImpl passes slots 1, 2 and 3 in this parameter order.
   */
  protected DialogSpeedPromptBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogTitle, TextView dialogOkButton, TextView dialogCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTitle = dialogTitle;
    this.dialogOkButton = dialogOkButton;
    this.dialogCancelButton = dialogCancelButton;
  }
}
