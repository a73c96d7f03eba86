/*
 * Base binding for the upgrade prompt layout. It exposes the OK and cancel TextViews as final
 * fields, which a subclass fills once from its mapped views, and it declares no data variables.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Upgrade prompt (dialog_up_vip): OK and cancel buttons.
 */
public abstract class DialogUpVipBinding extends ViewDataBinding {
  public final TextView dialogOkButton;

  public final TextView dialogCancelButton;

  protected DialogUpVipBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogOkButton, TextView dialogCancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogOkButton = dialogOkButton;
    this.dialogCancelButton = dialogCancelButton;
  }
}
