/*
 * Holds the views of activity_game_line that subclasses pass in, a RecyclerView list and the
 * included title binding, and hands the local field count on to ViewDataBinding.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list under the title bar (activity_game_line).
 */
public abstract class ActivityGameLineBinding extends ViewDataBinding {
  public final RecyclerView listView;

  public final LayoutTitleViewBinding titleView;

  protected ActivityGameLineBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView listView, LayoutTitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.titleView = titleView;
  }
}
