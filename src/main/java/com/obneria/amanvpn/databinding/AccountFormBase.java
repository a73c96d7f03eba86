package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Bind-email form (activity_bind): email, code and password fields, the send-code and submit buttons under the title bar.
 */
public abstract class AccountFormBase extends ViewDataBinding {
  public final EditText editFirst;

  public final EditText editEmail;

  public final EditText editPassword;

  public final RelativeLayout codeLayout;

  public final TextView tvCodeTip;

  public final TextView sendCodeButton;

  public final TextView submitButton;

  public final TitleViewBinding titleView;

  protected AccountFormBase(Object _bindingComponent, View _root, int _localFieldCount, EditText editFirst, EditText editEmail, EditText editPassword, RelativeLayout codeLayout, TextView tvCodeTip, TextView sendCodeButton, TextView submitButton, TitleViewBinding titleView) {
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
