/*
 * Gives the activity direct handles to the coupon screen's header, tab strip and pager. It
 * declares no data variables.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * Coupon screen (activity_coupon): header with back icon and CD-key entry, tabs over the pages of coupons.
 */
public abstract class ActivityCouponBinding extends ViewDataBinding {
  public final RelativeLayout headerLayout;

  public final ImageView icon;

  public final SlidingTabLayout tabLayout;

  public final TextView titleText;

  public final ViewPager viewPager;

  /**
   * Parameter order matches the implementation's binding slots 1 to 5.
   */
  protected ActivityCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout headerLayout, ImageView icon, SlidingTabLayout tabLayout, TextView titleText, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.icon = icon;
    this.tabLayout = tabLayout;
    this.titleText = titleText;
    this.viewPager = viewPager;
  }
}
