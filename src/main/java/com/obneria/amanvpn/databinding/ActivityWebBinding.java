/*
 * Declares the typed view fields for a web screen, a WebView and the included title bar binding,
 * which the implementing subclass supplies from its mapped view array.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {
  public final WebView webView;

  public final LayoutTitleViewBinding titleView;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView, LayoutTitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
    this.titleView = titleView;
  }
}
