/*
 * Base type for an error dialog binding. It keeps two TextView references, assigned once in the
 * constructor from whatever views the subclass passes.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base that stores both texts; twoTextIn1 is whatever the subclass passes first.
 */
public abstract class DialogGooglePlayErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView twoTextIn1;

  @NonNull
  public final TextView moreUserIn;

  /**
   * Both fields are final, so they can be set only here.
   */
  protected DialogGooglePlayErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView twoTextIn1, TextView moreUserIn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.twoTextIn1 = twoTextIn1;
    this.moreUserIn = moreUserIn;
  }
}
