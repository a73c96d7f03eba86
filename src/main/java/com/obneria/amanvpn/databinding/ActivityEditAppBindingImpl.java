/*
 * Binds the activity_edit_app layout without any data. The public constructor has mapBindings fill
 * a five-slot array from the inflated tree. The private constructor hands slots 1 to 4 (a
 * RelativeLayout, the clear ImageView, the list RecyclerView and the search EditText) to the
 * parent and keeps slot 0, the outer LinearLayout. The dirty-flag methods follow the data-binding
 * cycle, but executeBindings only resets the flags, so a rebind leaves every view as it is.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_edit_app; it binds no data.
 */
public class ActivityEditAppBindingImpl extends ActivityEditAppBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to the slot that mapBindings fills for that view; slot 0 belongs to the root,
    // so numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.clear_button, 2);
    sViewsWithIds.put(R.id.list_view, 3);
    sViewsWithIds.put(R.id.search_input, 4);
  }

  private final LinearLayout rootContainer;

  /**
   * All bits are set, so hasPendingBindings answers true from construction until the first
   * executeBindings.
   */
  private long mDirtyFlags = -1L;

  public ActivityEditAppBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityEditAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (EditText) bindings[4]);
    this.rootContainer = (LinearLayout) bindings[0];
    // Drops the layout tag that marked the root for mapping; setRootTag then stores this binding
    // on the root view instead.
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // With no variables and no included bindings, a single bit stands for the whole layout.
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
