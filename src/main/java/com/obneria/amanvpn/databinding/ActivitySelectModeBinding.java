/*
 * Holds final references to the mode screen's app bar, tab buttons and indicators, pager, edit
 * entry and included title binding, so screen code reaches them without lookups. A concrete
 * subclass maps the inflated layout and hands every view to the constructor, which only stores
 * them.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.obneria.amanvpn.view.NoSlidingViewPager;

/**
 * Mode screen (activity_select_mode): smart and global tabs with their indicators, the edit entry and the page of each mode.
 */
public abstract class ActivitySelectModeBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final ConstraintLayout smartButton;

  public final ConstraintLayout globalButton;

  public final NoSlidingViewPager viewPager;

  public final ImageView smartIndicator;

  public final ImageView globalIndicator;

  public final TextView editLayout;

  public final LayoutTitleViewBinding titleView;

  /**
   * Arguments must arrive in this fixed order, which is not slot order. The subclass passes slots
   * 2, 3, 5, 7, 4, 6, 8 and then 1 for appBar through titleView. Swapping two arguments of the
   * same type still compiles but wires the wrong view.
   */
  protected ActivitySelectModeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ConstraintLayout smartButton, ConstraintLayout globalButton, NoSlidingViewPager viewPager, ImageView smartIndicator, ImageView globalIndicator, TextView editLayout, LayoutTitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.smartButton = smartButton;
    this.globalButton = globalButton;
    this.viewPager = viewPager;
    this.smartIndicator = smartIndicator;
    this.globalIndicator = globalIndicator;
    this.editLayout = editLayout;
    this.titleView = titleView;
  }
}
