/*
 * Abstract base that keeps the p2p line screen's included title binding and list as final fields.
 * A subclass sets both once in its constructor.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line list under the title bar (activity_p2p_line).
 */
public abstract class ActivityP2pLineBinding extends ViewDataBinding {
  public final LayoutTitleViewBinding titleView;

  public final RecyclerView recyclerView;

  protected ActivityP2pLineBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleViewBinding titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }
}
