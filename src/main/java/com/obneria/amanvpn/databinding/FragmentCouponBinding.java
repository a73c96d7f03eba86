/*
 * Base binding for the coupon list layout, exposing only its RecyclerView. It carries no binding
 * variables, so any list content has to be set on the RecyclerView directly.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A bare list (fragment_coupon).
 */
public abstract class FragmentCouponBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected FragmentCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
