/*
 * Concrete binding that finds the title bar's views in one pass through the inflated layout and
 * passes them to the base class. mapBindings places the root in slot 0 and each view listed in
 * sViewsWithIds in the slot given there. The binding has no variables, so setVariable rejects
 * every id, and a rebind only clears the dirty flags.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of layout_title_view; it binds no data of its own.
 */
public class LayoutTitleViewBindingImpl extends LayoutTitleViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each slot number here must match the index that the constructor casts, e.g. slot 1 is read
    // back as the ImageView backButton.
    sViewsWithIds.put(R.id.backButton, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.right_area, 3);
    sViewsWithIds.put(R.id.right_button, 4);
  }

  /**
   * -1 sets every bit, so the binding counts as dirty until invalidateAll in the constructor sets
   * it to 1.
   */
  private long mDirtyFlags = -1L;

  public LayoutTitleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array size: the root in slot 0 plus the four views with ids in slots 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LayoutTitleViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (TextView) bindings[2], (RelativeLayout) bindings[3], (ImageView) bindings[4]);
    this.rootView.setTag(null);
    // Links the root view to this binding so the binding can later be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The only flag used, standing for "everything needs rebinding".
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
    // Returning false tells the caller that no variable with this id exists.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Reads and clears the flags under the same lock as invalidateAll, so a flag set during this
    // step is not lost; the value itself drives no binding.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }
}
