/*
 * Abstract holder for the line screen's views, which a subclass constructor fills once from mapped
 * view slots. The included title bar is kept as its own binding object rather than a view, so it
 * has its own rebind state. All fields are final and stay fixed for the binding's life.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;

public abstract class ActivityLineBinding extends ViewDataBinding {
  public final RelativeLayout lineLayout;

  public final CardView cardView;

  public final RecyclerView rvLine;

  public final SpringView springView;

  public final LayoutTitleViewBinding titleView;

  protected ActivityLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout lineLayout, CardView cardView, RecyclerView rvLine, SpringView springView,
      TextView tvLineTip, TextView btnUpdate, LayoutTitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineLayout = lineLayout;
    this.cardView = cardView;
    this.rvLine = rvLine;
    this.springView = springView;
    this.titleView = titleView;
  }
}
