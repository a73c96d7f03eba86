package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

/**
 * Binding base for a two-text layout; the TextViews are kept by TwoTextBinding, the type the
 * confirm dialog uses (this layout has no line view).
 */
public abstract class BaseTwoTextLayoutBinding extends TwoTextBinding {
  protected BaseTwoTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, TextView confirmButton) {
    super(_bindingComponent, _root, _localFieldCount, cancelButton, confirmButton, null);
  }
}
