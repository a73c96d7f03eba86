/*
 * Concrete binding for the login screen that exposes seven views as public fields and binds no
 * data. mapBindings fills eight slots: slot 0 is the root and slots 1 to 7 hold the views in the
 * static id table. The constructor then casts each slot in that same order. The dirty flag only
 * notes that a first pass is due, and each pass just clears it.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_login: email and password, the sign-in, visitor and Google buttons, the sign-up and reset links.
 */
public class ActivityLoginBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so only plain view ids are mapped.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_edit, 1);
    sViewsWithIds.put(R.id.password_edit, 2);
    sViewsWithIds.put(R.id.login_button, 3);
    sViewsWithIds.put(R.id.visitor_button, 4);
    sViewsWithIds.put(R.id.google_button, 5);
    sViewsWithIds.put(R.id.register_text, 6);
    sViewsWithIds.put(R.id.forget_text, 7);
  }

  public final EditText emailEdit;

  public final EditText passwordEdit;

  public final TextView loginButton;

  public final TextView visitorButton;

  public final TextView googleButton;

  public final TextView registerText;

  public final TextView forgetText;

  private final LinearLayout rootLayout;

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1, and executeBindings sets it back
   * to 0.
   */
  private long mDirtyFlags = -1L;

  public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means nothing observable is watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0);
    this.emailEdit = (EditText) bindings[1];
    this.passwordEdit = (EditText) bindings[2];
    this.loginButton = (TextView) bindings[3];
    this.visitorButton = (TextView) bindings[4];
    this.googleButton = (TextView) bindings[5];
    this.registerText = (TextView) bindings[6];
    this.forgetText = (TextView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root.
    this.rootLayout.setTag(null);
    // Tags the root with this binding so the binding can be found from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // This is nonzero only between an invalidation and the next pass, since nothing else sets
      // the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }
}
