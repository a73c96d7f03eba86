package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.CountryBean;

/**
 * Country row of the line lists (item_video_line): flag, name and arrow.
 */
public abstract class ItemVideoLineBinding extends ViewDataBinding {
  public final ImageView flagImage;

  public final TextView nameText;

  public final ImageView arrowImage;

  /**
   * The bean last passed to setCountry, which the subclass reads when it rebinds.
   */
  protected CountryBean mCountry;

  /**
   * _localFieldCount counts observed objects; the Impl passes 1, for the country.
   */
  protected ItemVideoLineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView flagImage, TextView nameText, ImageView arrowImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flagImage = flagImage;
    this.nameText = nameText;
    this.arrowImage = arrowImage;
  }

  /**
   * Shows the country name of the bean.
   */
  public abstract void setCountry(CountryBean country);
}
