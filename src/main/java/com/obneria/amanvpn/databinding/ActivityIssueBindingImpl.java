/*
 * Binds activity_issue. mapBindings fills three slots: the root ConstraintLayout at 0, the
 * included title binding at 1 and the recycler_view list at 2. The title binding is registered as
 * a child and watched as local field 0, so a whole-object change sets bit 0x1. invalidateAll sets
 * bit 0x2 and reaches the title too. With no variables, executeBindings clears the flags and runs
 * the title's pending work.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.R;

public class ActivityIssueBindingImpl extends ActivityIssueBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root, the included title and the one view with an id.
    sIncludes = new IncludedLayouts(3);
    sIncludes.setIncludes(0, 
      new String[] {"layout_title_view"},
      new int[] {1},
      new int[] {R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ActivityIssueBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ActivityIssueBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.obneria.amanvpn.databinding.LayoutTitleViewBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // titleView is already set by the parent constructor, so it can be registered before the root
    // is stored.
    setContainedBinding(this.titleView);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves only the full-refresh bit set and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Pending work in the title binding counts as pending here.
    if (titleView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  private boolean onTitleViewChanged(@NonNull LayoutTitleViewBinding Androidx, int fieldId) {
    switch (fieldId) {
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
