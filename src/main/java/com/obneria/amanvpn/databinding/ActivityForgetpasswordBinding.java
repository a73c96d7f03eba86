/*
 * Binds the activity_forgetpassword layout, with layout_title_view included as a child binding.
 * mapBindings fills eight slots: 0 is the root LinearLayout, 1 is the title binding, 2 to 5 are
 * the email, code, password and confirm fields, and 6 and 7 are the send-code and submit
 * TextViews. invalidateAll and executeBindings reach the title binding after this one's flags are
 * set or cleared. hasPendingBindings asks the title binding only when this binding has nothing
 * pending. The layout has no variables, so only the title part is ever rebound.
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
 * Binding of activity_forgetpassword: email, code and the new password twice, the send-code and submit buttons.
 */
public class ActivityForgetpasswordBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots in total: the root, the included title and six views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {1}, new int[] {R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.email_edit, 2);
    sViewsWithIds.put(R.id.code_edit, 3);
    sViewsWithIds.put(R.id.password_edit, 4);
    sViewsWithIds.put(R.id.confirm_edit, 5);
    sViewsWithIds.put(R.id.send_code_button, 6);
    // This resource id is camel-cased, unlike the others; the field it fills is still
    // submitButton.
    sViewsWithIds.put(R.id.submitButton, 7);
  }

  public final LayoutTitleViewBinding titleView;

  public final EditText emailEdit;

  public final EditText codeEdit;

  public final EditText passwordEdit;

  public final EditText confirmEdit;

  public final TextView sendCodeButton;

  public final TextView submitButton;

  private final LinearLayout rootLayout;

  /**
   * Two bits are in use, 0x1 for a title change and 0x2 for a full refresh; -1 keeps
   * hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ActivityForgetpasswordBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityForgetpasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1);
    this.titleView = (LayoutTitleViewBinding) bindings[1];
    this.emailEdit = (EditText) bindings[2];
    this.codeEdit = (EditText) bindings[3];
    this.passwordEdit = (EditText) bindings[4];
    this.confirmEdit = (EditText) bindings[5];
    this.sendCodeButton = (TextView) bindings[6];
    this.submitButton = (TextView) bindings[7];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the title binding as a child so that it is rebound with this one.
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return titleView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the whole object (field id 0) marks the binding dirty.
    if (fieldId != 0) {
      return false;
    }
    // Local field 0 is the title binding; setting 0x1 makes the next pass run.
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    // The title binding performs its own pending work inside this pass.
    executeBindingsOn(titleView);
  }
}
