/*
 * Abstract base that keeps the notice screen's included title binding, refresh container and list
 * as final public fields. A subclass constructor sets each of them once.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

/**
 * Pull-to-refresh list under the title bar (activity_notice).
 */
public abstract class ActivityNoticeBinding extends ViewDataBinding {
  /**
   * This is a nested binding, not a view, so its pending work is tracked on its own.
   */
  public final LayoutTitleViewBinding titleView;

  public final SpringView refreshLayout;

  public final RecyclerView recyclerView;

  protected ActivityNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutTitleViewBinding titleView, SpringView refreshLayout, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
