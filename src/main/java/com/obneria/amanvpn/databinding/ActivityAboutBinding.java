/*
 * Declares the about screen's views and its InitBean variable. A concrete binding fills the fields
 * from the inflated layout and implements setInit.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.InitBean;
import com.shehuan.niv.NiceImageView;

/**
 * Binding of activity_about (the about screen); only the about text is driven by the bound InitBean.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  public final LayoutTitleViewBinding titleView;

  public final NiceImageView ivLogo;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final TextView aboutText;

  public final TextView tvAppName;

  public final TextView tvVersion;

  /**
   * Last bean passed to setInit, read when the implementation rebinds.
   */
  protected InitBean mInit;

  /**
   * Each argument must come from the matching cast in ActivityAboutBindingImpl. _localFieldCount
   * goes straight to ViewDataBinding as the number of observed slots.
   */
  protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleViewBinding titleView, NiceImageView ivLogo, RelativeLayout firstLayout,
      RelativeLayout secondLayout, TextView aboutText, TextView tvAppName, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.ivLogo = ivLogo;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.aboutText = aboutText;
    this.tvAppName = tvAppName;
    this.tvVersion = tvVersion;
  }

  /**
   * Implementations register, store and rebind the bean.
   */
  public abstract void setInit(InitBean init);
}
