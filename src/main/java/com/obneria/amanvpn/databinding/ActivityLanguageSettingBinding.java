/*
 * Parent type for activity_language_setting bindings. It keeps the included title binding and the
 * language RecyclerView passed in by the subclass, and forwards the local field count to
 * ViewDataBinding.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityLanguageSettingBinding extends ViewDataBinding {
  public final LayoutTitleViewBinding titleView;

  public final RecyclerView rvLanguage;

  protected ActivityLanguageSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleViewBinding titleView, RecyclerView rvLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.rvLanguage = rvLanguage;
  }
}
