/*
 * Parent type for activity_issue bindings. It keeps the included title binding and the
 * RecyclerView passed in by the subclass as public fields and forwards the local field count to
 * ViewDataBinding.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityIssueBinding extends ViewDataBinding {
  public final LayoutTitleViewBinding titleView;

  public final RecyclerView recyclerView;

  protected ActivityIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleViewBinding titleView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;

    this.recyclerView = recyclerView;
  }
}
