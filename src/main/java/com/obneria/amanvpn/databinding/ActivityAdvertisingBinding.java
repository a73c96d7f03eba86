/*
 * Gives the activity direct handles to the rewarded-ads screen's header, progress bar, list and
 * text views. It declares no data variables, and the implementation supplies the views in
 * constructor order.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.view.SegmentProgressBar;

/**
 * Binding of the rewarded-ads screen; several views are passed in but only the ones kept as
 * fields are reachable.
 */
public abstract class ActivityAdvertisingBinding extends ViewDataBinding {
  public final ImageView backView;

  public final SegmentProgressBar progressBar;

  public final RelativeLayout headerLayout;

  public final RelativeLayout statusLayout;

  public final RecyclerView listView;

  public final TextView titleText;

  public final TextView balanceText;

  public final TextView amountText;

  public final TextView statusText;

  public final TextView timeText;

  public final TextView noteText;

  public final TextView tipText;

  public final TextView ruleText;

  public final TextView linkText;

  public final TextView priceText;

  public final TextView hintText;

  public final TextView footerText;

  /**
   * The parameter list follows the whole layout. flowerImageView, footerLayout, linkLayout,
   * ruleLayout, timeLayout, userEmailText, userIdText, linkTitleText, priceTitleText and
   * titleNoServerText are accepted but not kept. The implementation passes null for each of them.
   */
  protected ActivityAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ImageView flowerImageView, LinearLayout footerLayout,
      RelativeLayout headerLayout, LinearLayout linkLayout, SegmentProgressBar progressBar,
      RelativeLayout ruleLayout, RelativeLayout statusLayout, RelativeLayout timeLayout,
      RecyclerView listView, TextView titleText, TextView userEmailText, TextView balanceText,
      TextView amountText, TextView statusText, TextView timeText, TextView userIdText,
      TextView noteText, TextView tipText, TextView ruleText, TextView linkText,
      TextView linkTitleText, TextView priceText, TextView priceTitleText, TextView hintText,
      TextView titleNoServerText, TextView footerText) {
    // The implementation passes 0 here, because this screen observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
    this.statusLayout = statusLayout;
    this.listView = listView;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.amountText = amountText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.noteText = noteText;
    this.tipText = tipText;
    this.ruleText = ruleText;
    this.linkText = linkText;
    this.priceText = priceText;
    this.hintText = hintText;
    this.footerText = footerText;
  }
}
