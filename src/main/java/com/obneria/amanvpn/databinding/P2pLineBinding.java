package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Line list under the title bar (activity_p2p_line).
 */
public abstract class P2pLineBinding extends ViewDataBinding {
  public final TitleViewBinding titleView;

  public final RecyclerView recyclerView;

  protected P2pLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleViewBinding titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
  }
}
