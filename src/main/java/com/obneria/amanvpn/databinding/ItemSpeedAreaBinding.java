package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.CountryBean;
import com.shehuan.niv.NiceImageView;

/**
 * Country row (item_speed_area): flag, name text and the country name bound from the bean.
 */
public abstract class ItemSpeedAreaBinding extends ViewDataBinding {
  /**
   * The subclass passes its root view here, so countryLayout is the row itself.
   */
  public final ConstraintLayout countryLayout;

  public final NiceImageView nivFlag;

  public final TextView nameText;

  public final TextView tvCountry;

  /**
   * Null is allowed; the subclass then clears tvCountry on the next bind.
   */
  protected CountryBean country;

  protected ItemSpeedAreaBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout countryLayout, NiceImageView nivFlag, TextView nameText, TextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryLayout = countryLayout;
    this.nivFlag = nivFlag;
    this.nameText = nameText;
    this.tvCountry = tvCountry;
  }

  /**
   * Shows the country name of the bean.
   */
  public abstract void setCountry(CountryBean country);
}
