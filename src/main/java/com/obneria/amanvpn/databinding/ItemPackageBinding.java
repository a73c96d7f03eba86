/*
 * Declares the views and the single bindable PackageBean variable of a package list item, leaving
 * value binding to a concrete subclass. The constructor receives the inflated views once and keeps
 * them in final fields, and setPackageBean is the only entry point for supplying data, so callers
 * hold this type and push a bean into it.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.view.RadiuImageView;

public abstract class ItemPackageBinding extends ViewDataBinding {
  /**
   * Holds the bean most recently supplied through setPackageBean; it may be null, and subclasses
   * read it when refreshing the texts.
   */
  @Bindable
  protected PackageBean packageBean;

  @NonNull
  public final ConstraintLayout contentLayout;

  public final RadiuImageView iconImage;

  @NonNull
  public final RelativeLayout iconLayout;

  @NonNull
  public final TextView cornerText;

  @NonNull
  public final TextView subNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView nameText;

  /**
   * cornerTextLayout and liveBg are accepted but not stored, so only the listed views are reachable
   * from this type.
   */
  protected ItemPackageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cornerTextLayout, ConstraintLayout contentLayout, ImageView liveBg,
      RadiuImageView iconImage, RelativeLayout iconLayout, TextView cornerText,
      TextView subNameText, TextView priceText, TextView nameText) {
    // The base class is given the root view and the count of observable local fields the subclass
    // tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.iconLayout = iconLayout;
    this.cornerText = cornerText;
    this.subNameText = subNameText;
    this.priceText = priceText;
    this.nameText = nameText;
  }

  /**
   * Implementations store the bean and schedule a rebind rather than updating views at once; null
   * is accepted.
   */
  public abstract void setPackageBean(@Nullable PackageBean packageBean);
}
