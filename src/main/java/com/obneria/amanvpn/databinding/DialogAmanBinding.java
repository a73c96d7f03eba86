package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.AmanBean;

/**
 * Promotion popup (dialog_aman): the image and its close button.
 */
public abstract class DialogAmanBinding extends ViewDataBinding {
  public final ImageView closeImage;

  public final ImageView imageView;

  /**
   * Set only through setAman, which also registers the bean as observed local field 0.
   */
  protected AmanBean mAman;

  protected DialogAmanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.imageView = imageView;
  }

  /**
   * Keeps the promotion shown; the caller loads its image.
   */
  public abstract void setAman(AmanBean aman);
}
