/*
 * Base binding for a coupon row, exposing the value, label, expiry, name and unit TextViews and
 * the current CouponBean. The subclass implements setCoupon, which stores the bean in mCoupon and
 * rebinds the texts from it.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.CouponBean;

public abstract class ItemCouponBinding extends ViewDataBinding {
  public final TextView valueText;

  public final TextView tvCouponLabel;

  public final TextView expireText;

  public final TextView nameText;

  public final TextView unitText;

  /**
   * Null until setCoupon is called; executeBindings handles a null value.
   */
  protected CouponBean mCoupon;

  protected ItemCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView valueText, TextView tvCouponLabel, TextView expireText, TextView nameText,
      TextView unitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.valueText = valueText;
    this.tvCouponLabel = tvCouponLabel;
    this.expireText = expireText;
    this.nameText = nameText;
    this.unitText = unitText;
  }

  public abstract void setCoupon(CouponBean coupon);
}
