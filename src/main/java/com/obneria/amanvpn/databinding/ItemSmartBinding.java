/*
 * Abstract binding for an app row that exposes the icon view, fixed by the constructor, and holds
 * the AppBean the concrete subclass binds through setApp.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.AppBean;
import com.shehuan.niv.NiceImageView;

public abstract class ItemSmartBinding extends ViewDataBinding {
  public final NiceImageView iconImage;

  protected AppBean mApp;

  protected ItemSmartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NiceImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
  }

  public abstract void setApp(AppBean app);
}
