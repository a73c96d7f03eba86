/*
 * Holds the start screen's root ConstraintLayout as a public final field, set once by a concrete
 * subclass through the protected constructor.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

public abstract class ActivityStartBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, SVGAImageView svgaImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
