/*
 * Maps the dialog_line_lock views into a four-slot array and passes the cancel, confirm and title
 * texts to the superclass. With no expressions, each binding pass only clears mDirtyFlags. The
 * constructor first sets all bits, then invalidateAll narrows them to 0x1 and asks for a rebind.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

public class DialogLineLockBindingImpl extends DialogLineLockBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public DialogLineLockBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogLineLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments go as slot 2 (cancelButton), slot 3 (confirmButton), slot 1 (tv_share_title). This
    // follows the superclass parameter order rather than slot order.
    super(bindingComponent, root, 0, (TextView)bindings[2], (TextView)bindings[3], (TextView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the root's tag read during mapping before setRootTag attaches this binding to root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

  static {
    // This block sits below the methods but still runs once when the class is initialized, before
    // any constructor reads these maps.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_share_title, 1);
    sViewsWithIds.put(R.id.cancelButton, 2);
    sViewsWithIds.put(R.id.confirmButton, 3);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
