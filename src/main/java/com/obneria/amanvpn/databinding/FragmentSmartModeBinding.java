/*
 * Base binding for the smart mode layout. Subclasses pass in both a RecyclerView and a TextView,
 * and the RecyclerView is kept as the public rvApp field.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentSmartModeBinding extends ViewDataBinding {
  public final RecyclerView rvApp;

  protected FragmentSmartModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvApp, TextView tvEmptyApp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvApp = rvApp;
  }
}
