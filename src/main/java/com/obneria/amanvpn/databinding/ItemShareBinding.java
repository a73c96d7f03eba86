/*
 * Abstract binding for a share row that holds the ShareBean variable; the concrete subclass
 * implements setShare to store and bind it.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.ShareBean;

public abstract class ItemShareBinding extends ViewDataBinding {
  protected ShareBean mShare;

  protected ItemShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShare(ShareBean share);
}
