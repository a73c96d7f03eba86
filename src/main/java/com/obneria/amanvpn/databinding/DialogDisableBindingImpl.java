/*
 * Binds the dialog_disable layout, which has a root ConstraintLayout, two texts and no
 * expressions. The constructor maps three slots, passes the cancel and confirm views up, and marks
 * the binding dirty. Because nothing is bound, executeBindings only zeroes mDirtyFlags, and
 * onFieldChange and setVariable refuse every call.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

/**
 * Binding of dialog_disable; it holds no expressions, so executeBindings only clears flags.
 */
public class DialogDisableBindingImpl extends BaseDialogDisableBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.confirmButton, 1);
    // Slot 0 is the root, so the two ids take slots 1 and 2. That is why mapBindings is asked for
    // 3 slots.
    sViewsWithIds.put(R.id.cancelButton, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogDisableBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogDisableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cancel view from slot 2 goes before the confirm view from slot 1.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until that pass
    // has run.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
