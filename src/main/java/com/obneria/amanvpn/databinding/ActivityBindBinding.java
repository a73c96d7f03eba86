/*
 * Gives the activity direct handles to the bind-email form's views and its title bar. The
 * implementation fills them in constructor order.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Bind-email form (activity_bind): email, code and password fields, the send-code and submit buttons under the title bar.
 */
public abstract class ActivityBindBinding extends ViewDataBinding {
  public final EditText editFirst;

  public final EditText editEmail;

  public final EditText editPassword;

  public final RelativeLayout codeLayout;

  public final TextView tvCodeTip;

  public final TextView sendCodeButton;

  public final TextView submitButton;

  public final LayoutTitleViewBinding titleView;

  /**
   * The order must match the implementation's casts: editFirst is slot 7, editEmail 6,
   * editPassword 3, codeLayout 4, tvCodeTip 2, sendCodeButton 5, submitButton 8 and titleView 1.
   */
  protected ActivityBindBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editFirst, EditText editEmail, EditText editPassword, RelativeLayout codeLayout, TextView tvCodeTip, TextView sendCodeButton, TextView submitButton, LayoutTitleViewBinding titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFirst = editFirst;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.codeLayout = codeLayout;
    this.tvCodeTip = tvCodeTip;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.titleView = titleView;
  }
}
