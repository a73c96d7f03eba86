/*
 * Holds the two TextView buttons of an email-binding prompt, bind and cancel, as public final
 * fields set once by the implementing subclass from its mapped views.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Bind-email prompt (dialog_bind_email): bind and cancel buttons.
 */
public abstract class DialogBindEmailBinding extends ViewDataBinding {
  public final TextView bindButton;

  public final TextView cancelButton;

  protected DialogBindEmailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bindButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bindButton = bindButton;
    this.cancelButton = cancelButton;
  }
}
