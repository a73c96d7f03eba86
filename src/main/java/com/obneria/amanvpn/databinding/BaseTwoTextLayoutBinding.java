package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for a two-text layout; both TextViews are accepted by the constructor but not kept
 * as fields, so subclasses cannot reach them through this type.
 */
public abstract class BaseTwoTextLayoutBinding extends ViewDataBinding {
  protected BaseTwoTextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
