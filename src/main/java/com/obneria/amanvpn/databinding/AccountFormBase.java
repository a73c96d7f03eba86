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
  public final EditText codeEdit;

  public final EditText emailEdit;

  public final EditText passwordEdit;

  public final RelativeLayout codeLayout;

  public final TextView tipText;

  public final TextView sendCodeButton;

  public final TextView submitButton;

  public final TitleViewBinding titleInclude;

  protected AccountFormBase(Object _bindingComponent, View _root, int _localFieldCount, EditText codeEdit, EditText emailEdit, EditText passwordEdit, RelativeLayout codeLayout, TextView tipText, TextView sendCodeButton, TextView submitButton, TitleViewBinding titleInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeEdit = codeEdit;
    this.emailEdit = emailEdit;
    this.passwordEdit = passwordEdit;
    this.codeLayout = codeLayout;
    this.tipText = tipText;
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.titleInclude = titleInclude;
  }
}
