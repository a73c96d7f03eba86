/*
 * Base binding for dialog_line_update that keeps the message and confirm TextViews, both final and
 * set only by the constructor.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Confirm-and-close prompt (dialog_line_update): message and confirm button.
 */
public abstract class DialogLineUpdateBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView confirmButton;

  /**
   * DialogLineUpdateBindingImpl passes slot 1 then slot 2.
   */
  protected DialogLineUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.confirmButton = confirmButton;
  }
}
