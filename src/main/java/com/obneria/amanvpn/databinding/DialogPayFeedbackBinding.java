/*
 * Base binding for dialog_pay_feedback holding two EditTexts and two TextViews as final fields,
 * assigned once from the views the subclass passes in.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Payment feedback form (dialog_pay_feedback): title and content fields, submit and cancel.
 */
public abstract class DialogPayFeedbackBinding extends ViewDataBinding {
  public final EditText titleInput;

  public final EditText contentInput;

  public final TextView submitButton;

  public final TextView cancelButton;

  /**
   * Parameter order is title, content, submit, cancel. DialogPayFeedbackBindingImpl supplies slots
   * 1 to 4 in that order.
   */
  protected DialogPayFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText titleInput, EditText contentInput, TextView submitButton, TextView cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.submitButton = submitButton;
    this.cancelButton = cancelButton;
  }
}
