package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.InitBean;
import com.shehuan.niv.NiceImageView;

/**
 * Binding for the home header; only the about text is driven by the bound InitBean.
 */
public abstract class HomeHeaderBinding extends ViewDataBinding {
  public final TitleViewBinding titleView;

  public final NiceImageView avatarImage;

  public final RelativeLayout firstLayout;

  public final RelativeLayout secondLayout;

  public final TextView aboutText;

  public final TextView nameText;

  public final TextView versionText;

  protected InitBean mInit;

  protected HomeHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleViewBinding titleView, NiceImageView avatarImage, RelativeLayout firstLayout,
      RelativeLayout secondLayout, TextView aboutText, TextView nameText, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.avatarImage = avatarImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.aboutText = aboutText;
    this.nameText = nameText;
    this.versionText = versionText;
  }

  /**
   * Setting the init bean schedules a rebind; null leaves the about text empty.
   */
  public abstract void setInit(InitBean init);
}
