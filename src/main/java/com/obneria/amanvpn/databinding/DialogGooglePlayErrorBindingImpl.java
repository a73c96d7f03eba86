/*
 * Maps the views of the error dialog layout into a three-slot array: the root ConstraintLayout at
 * 0 and the two texts at the slots set in the static block. The constructor hands the two texts to
 * the superclass. No expressions or variables exist, so after the constructor's invalidateAll each
 * binding pass just clears mDirtyFlags.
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
 * Binding of dialog_google_play_error; no expressions are bound.
 */
public class DialogGooglePlayErrorBindingImpl extends DialogGooglePlayErrorBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.more_user_in, 1);
    sViewsWithIds.put(R.id.two_text_in1, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public DialogGooglePlayErrorBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The 3 slots cover index 0 for the root and indexes 1 and 2 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DialogGooglePlayErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2, the two_text_in1 view, becomes twoTextIn1, and slot 1, the more_user_in view, becomes
    // moreUserIn.
    super(bindingComponent, root, 0
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag read during mapping. setRootTag then links this binding to root
    // for later lookup.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules a pass, after which executeBindings has zeroed the flag and hasPendingBindings
    // returns false.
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
    // The switch has no cases because the local field count is 0 and no observable is ever
    // registered, so every change report returns false.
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
