package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.MineBean;

/**
 * Row of the mine menu (item_mine): icon and title.
 */
public abstract class ItemMineBinding extends ViewDataBinding {
  public final ImageView iconImage;

  public final TextView titleText;

  /**
   * Read by the Impl's executeBindings. When it is null, the title text is cleared.
   */
  protected MineBean mMine;

  /**
   * Icon and title come from slots 1 and 2 of the Impl's id mapping.
   */
  protected ItemMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  /**
   * Shows the row's name; the caller loads the icon.
   */
  public abstract void setMine(MineBean mine);
}
