/*
 * Maps the more-lines layout into 7 slots, the root plus six ids, and passes slots 1 to 6 to the
 * base constructor in its parameter order. There are no variables or observed fields, so the dirty
 * flag only records that a pass is due. executeBindings clears the flag and updates no view.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_more_line; the base's extra layout and text are not in this layout (null).
 */
public class ActivityMoreLineBindingImpl extends ActivityMoreLineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_edit, 1);
    sViewsWithIds.put(R.id.search_image, 2);
    sViewsWithIds.put(R.id.back_image, 3);
    sViewsWithIds.put(R.id.top_layout, 4);
    sViewsWithIds.put(R.id.bottom_layout, 5);
    sViewsWithIds.put(R.id.list_view, 6);
  }

  private final LinearLayout rootLayout;

  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public ActivityMoreLineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityMoreLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The two nulls fill the base parameters that keep no field. search_edit comes from slot 1 and
    // list_view from slot 6.
    super(bindingComponent, root, 0, (EditText) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], null, (RelativeLayout) bindings[4], (RelativeLayout) bindings[5], (RecyclerView) bindings[6], null);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the layout tag that mapBindings read from the root.
    this.rootLayout.setTag(null);
    // Tags the root with this binding so the binding can be found from the view.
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
      // This is nonzero only between an invalidation and the next pass.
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
    // No field is observed, so nothing can mark this binding dirty.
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
