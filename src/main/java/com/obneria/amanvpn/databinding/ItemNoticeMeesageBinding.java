package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.NoticeBean;

/**
 * Notice row (item_notice_meesage): content and date, with the title kept by the binding.
 */
public abstract class ItemNoticeMeesageBinding extends ViewDataBinding {
  public final TextView timeText;

  public final TextView contentText;

  /**
   * Set through setListBean by the subclass. This base class only holds the two text views.
   */
  protected NoticeBean.ListBean listBean;

  /**
   * The argument order is time first, then content. It must match the order the subclass passes
   * its mapped views.
   */
  protected ItemNoticeMeesageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView timeText, TextView contentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeText = timeText;
    this.contentText = contentText;
  }

  /**
   * Shows the notice's title, content and date.
   */
  public abstract void setListBean(NoticeBean.ListBean listBean);
}
