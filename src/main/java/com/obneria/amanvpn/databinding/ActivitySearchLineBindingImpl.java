/*
 * Maps the search layout into 6 slots, with the root at 0 and the ids at 1 to 5. It passes slots 1
 * to 5 to the base constructor in order. With no variables and a local field count of 0, the only
 * state is a dirty flag. invalidateAll sets the flag to 1 and executeBindings clears it, and no
 * view changes during a pass.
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
 * Binding of activity_search_line; it binds no data.
 */
public class ActivitySearchLineBindingImpl extends ActivitySearchLineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_search, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.search_bar, 4);
    sViewsWithIds.put(R.id.tv_search, 5);
  }

  private final LinearLayout rootLayout;

  /**
   * Stays -1 until the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivitySearchLineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivitySearchLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (EditText) bindings[1], (ImageView) bindings[2], (RecyclerView) bindings[3], (RelativeLayout) bindings[4], (TextView) bindings[5]);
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
      // This is nonzero only when an invalidation has not yet been followed by a pass.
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
    // Nothing is observed, so no change can make this binding dirty.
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
