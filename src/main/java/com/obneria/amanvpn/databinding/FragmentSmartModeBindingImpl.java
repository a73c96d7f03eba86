/*
 * Binds the smart mode layout, which has no variables. mapBindings collects the root and two views
 * mapped by id into a three-slot array, and the private constructor passes the list and text views
 * up, tags the root and calls invalidateAll. executeBindings and onFieldChange do no view work, so
 * a rebind only clears mDirtyFlags.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;

/**
 * Binding for a list layout; slot 2 is the RecyclerView and slot 1 the TextView passed as
 * tvEmptyApp.
 */
public class FragmentSmartModeBindingImpl extends FragmentSmartModeBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_empty_app, 1);
    sViewsWithIds.put(R.id.rv_app, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public FragmentSmartModeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSmartModeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RecyclerView) bindings[2]
      , (TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // invalidateAll writes mDirtyFlags, which is declared further down. Its initializer has
    // already run by this point, because Java runs field initializers right after the super call,
    // so the declaration order does not matter here.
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
    // The empty switch means no local field id is observed, so every change report returns false.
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
