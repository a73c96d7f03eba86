/*
 * Holds the three TextViews of a lock prompt: a message, a cancel button and a confirm button.
 * They are exposed as public final fields, set once from the subclass's mapped views.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Ad-lock prompt (dialog_ad_lock): message with cancel and confirm buttons.
 */
public abstract class DialogAdLockBinding extends ViewDataBinding {
  public final TextView messageText;

  public final TextView cancelButton;

  public final TextView confirmButton;

  protected DialogAdLockBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageText, TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }
}
