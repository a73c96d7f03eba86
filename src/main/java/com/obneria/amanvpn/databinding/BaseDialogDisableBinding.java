package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding base for a two-text layout; the TextViews are kept by DialogDisableBinding, the type the
 * confirm dialog uses (this layout has no line view).
 */
public abstract class BaseDialogDisableBinding extends DialogDisableBinding {
  protected BaseDialogDisableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    // The parent receives null for the line view, so users of this type get no line view from it.
    super(_bindingComponent, _root, _localFieldCount, cancelButton, confirmButton, null);
  }
}
