/*
 * Abstract binding for the title bar, holding its five views as final fields that the subclass
 * constructor fills from the views found in the inflated layout.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Title bar included by the screens (layout_title_view): back button, title, right area and its button.
 */
public abstract class LayoutTitleViewBinding extends ViewDataBinding {
  /**
   * Root RelativeLayout of the title bar; screens add a top margin equal to the status bar height
   * to it so the bar sits below the status bar.
   */
  public final RelativeLayout rootView;

  public final ImageView backButton;

  public final TextView tvTitle;

  public final RelativeLayout rightArea;

  public final ImageView rightButton;

  protected LayoutTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootView, ImageView backButton, TextView tvTitle, RelativeLayout rightArea, ImageView rightButton) {
    // The third argument is the number of observed fields; the subclass passes 0 because the title
    // bar observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.backButton = backButton;
    this.tvTitle = tvTitle;
    this.rightArea = rightArea;
    this.rightButton = rightButton;
  }
}
