/*
 * Base binding for one feedback issue row, holding its icon ImageView, its content TextView and
 * the current FeedbackBean. A subclass implements setFeedback to store the bean and rebind the
 * text.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.FeedbackBean;

public abstract class ItemFeedbackIssueBinding extends ViewDataBinding {
  public final TextView contentText;

  public final ImageView iconImage;

  protected FeedbackBean mFeedback;

  /**
   * The icon comes before the text here, the reverse of the field order.
   */
  protected ItemFeedbackIssueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.iconImage = iconImage;
  }

  public abstract void setFeedback(FeedbackBean feedback);
}
