/*
 * Abstract binding for a payment-method row that exposes the selected and check icons, fixed once
 * by the constructor, and holds the bindable PayModelBean; the concrete subclass stores the bean
 * through setPayModel and shows its name.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.PayModelBean;

public abstract class ItemPayModelBinding extends ViewDataBinding {
  @Bindable
  protected PayModelBean payModel;

  @NonNull
  public final ImageView selectedIcon;

  public final ImageView checkIcon;

  protected ItemPayModelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectedIcon, ImageView checkIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectedIcon = selectedIcon;
    this.checkIcon = checkIcon;
  }

  public abstract void setPayModel(@Nullable PayModelBean payModel);
}
