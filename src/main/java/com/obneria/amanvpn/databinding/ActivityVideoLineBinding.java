package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same two views as ActivityLanguageSettingBinding, but the constructor takes the RecyclerView first;
 * callers must follow this order.
 */
public abstract class ActivityVideoLineBinding extends ViewDataBinding {
  public final RecyclerView rvLine;

  /**
   * Binding of the included title layout; the subclass registers it as contained so it rebinds
   * along with this one.
   */
  public final LayoutTitleViewBinding titleView;

  protected ActivityVideoLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLine, LayoutTitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLine = rvLine;
    this.titleView = titleView;
  }
}
