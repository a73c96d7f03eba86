/*
 * Maps the dialog_pay_feedback view tree into five slots: the LinearLayout root at 0 and the two
 * inputs and two buttons at 1 to 4. The four views are passed to the superclass. No variables or
 * expressions exist, so the flag only tracks whether a pass is due, and executeBindings clears it.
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
 * Binding of dialog_pay_feedback; it binds no data.
 */
public class DialogPayFeedbackBindingImpl extends DialogPayFeedbackBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_input, 1);
    sViewsWithIds.put(R.id.content_input, 2);
    sViewsWithIds.put(R.id.submitButton, 3);
    sViewsWithIds.put(R.id.cancelButton, 4);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DialogPayFeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count 5 is one more than the four mapped ids, the extra slot being the root at
    // index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogPayFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers match the argument order here, so reordering the put calls above would require
    // changing these casts too.
    super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since this layout declares no variables.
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
