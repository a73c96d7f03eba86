package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Same two views as RecyclerTitleBinding, but the constructor takes the RecyclerView first;
 * callers must follow this order.
 */
public abstract class TitleRecyclerBinding extends ViewDataBinding {
  public final RecyclerView rvLine;

  public final TitleViewBinding titleView;

  protected TitleRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvLine, TitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvLine = rvLine;
    this.titleView = titleView;
  }
}
