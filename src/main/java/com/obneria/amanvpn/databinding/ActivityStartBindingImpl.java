/*
 * Maps the start screen into a 2-slot array, with the root at 0 and the animated view at 1, and
 * passes both to the base. It keeps a one-bit dirty flag that construction and invalidateAll set
 * and executeBindings clears. No view is updated from the layout.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

public class ActivityStartBindingImpl extends ActivityStartBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.svga_image, 1);
  }

  public ActivityStartBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 slots: the root plus the single id entry. The null sIncludes means no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (com.opensource.svgaplayer.SVGAImageView) bindings[1]
      );
    // Slot 0 reached through the base's rootLayout field. Its mapping tag is cleared so setRootTag
    // can store this binding on it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Runs after field initializers, so the all-ones start value becomes 1 and a first rebind is
    // scheduled.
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
      // Clearing is all a pass does, since no expressions are bound.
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
