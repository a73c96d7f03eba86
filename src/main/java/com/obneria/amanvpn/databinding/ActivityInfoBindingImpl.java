/*
 * Binds activity_info. mapBindings fills seven slots: the root ConstraintLayout at 0, the included
 * title binding at 1, and the two rows and three texts at 2 to 6. Slot order and parent-argument
 * order differ, so the super call reorders them. The title binding is local field 0 and is rebound
 * through this one. The layout holds no variables, so a pass only refreshes the title.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

public class ActivityInfoBindingImpl extends ActivityInfoBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new IncludedLayouts(7);
    sIncludes.setIncludes(0, 
      new String[] {"layout_title_view"},
      new int[] {1},
      new int[] {R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_layout1, 2);
    sViewsWithIds.put(R.id.head_name_layout, 3);
    sViewsWithIds.put(R.id.password_layout, 4);
    sViewsWithIds.put(R.id.tip_text, 5);
    sViewsWithIds.put(R.id.valueText, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ActivityInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: bindings[4] is password_layout, so it lands in passwordLayout as the second
    // argument even though its slot number is 4.
    super(bindingComponent, root, 1
      , (RelativeLayout) bindings[2]
      , (RelativeLayout) bindings[4]
      , (com.obneria.amanvpn.databinding.LayoutTitleViewBinding) bindings[1]
      , (TextView) bindings[5]
      , (TextView) bindings[3]
      , (TextView) bindings[6]
      );
    // The class-level mDirtyFlags initializer has already run at this point, since field
    // initializers run right after the parent constructor returns.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with the full-refresh bit; 0x1 is kept for title
        // changes.
        mDirtyFlags = 0x2L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  private boolean onTitleViewChanged(@NonNull LayoutTitleViewBinding Androidx, int fieldId) {
    switch (fieldId) {
      // Field id 0 means the whole title binding changed; other ids are ignored.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onTitleViewChanged((LayoutTitleViewBinding) object, fieldId);
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The title binding performs its own pending work inside this pass.
    executeBindingsOn(titleView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
