/*
 * Base binding for dialog_speed_line. It holds seven view references as final fields and the
 * current CountryBean in mCountry. DialogSpeedLineBindingImpl's setCountry writes mCountry and
 * flags a rebind, and its executeBindings reads the bean to fill a text view.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.bean.CountryBean;

/**
 * Line picker of one country (dialog_speed_line): flag, VIP mark, switch and close buttons, the city list.
 */
public abstract class DialogSpeedLineBinding extends ViewDataBinding {
  public final RelativeLayout switchImage;

  public final RecyclerView recyclerView;

  public final TextView nameText;

  public final ImageView flagImage;

  public final TextView closeImage;

  public final ImageView chevronImage;

  public final ImageView avatar;

  /**
   * Protected so the subclass can read it during a binding pass. It starts null.
   */
  protected CountryBean mCountry;

  /**
   * Receives slots 1 to 7 in order from DialogSpeedLineBindingImpl.
   */
  protected DialogSpeedLineBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout switchImage, RecyclerView recyclerView, TextView nameText, ImageView flagImage, TextView closeImage, ImageView chevronImage, ImageView avatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchImage = switchImage;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.flagImage = flagImage;
    this.closeImage = closeImage;
    this.chevronImage = chevronImage;
    this.avatar = avatar;
  }

  /**
   * Shows the country name of the bean.
   */
  public abstract void setCountry(CountryBean country);
}
