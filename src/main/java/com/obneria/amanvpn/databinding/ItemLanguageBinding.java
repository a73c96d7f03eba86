/*
 * Finds the views of a language row (an icon, a name and a check image) by id and exposes them as
 * public fields for the caller to fill. It has no data variables, so setVariable and onFieldChange
 * always return false. Construction invalidates once, which schedules one pass that only clears
 * the dirty flag.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of item_language: a language's icon, name and check mark.
 */
public class ItemLanguageBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids map to slots 1 to 3 in the order the constructor reads them, and slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_image, 1);
    sViewsWithIds.put(R.id.name_text, 2);
    sViewsWithIds.put(R.id.check_image, 3);
  }

  public final ImageView iconImage;

  public final TextView nameText;

  public final ImageView checkImage;

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemLanguageBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local fields are registered, so nothing here is observed.
    super(bindingComponent, root, 0);
    this.iconImage = (ImageView) bindings[1];
    this.nameText = (TextView) bindings[2];
    this.checkImage = (ImageView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value keeps hasPendingBindings true until the next pass resets it.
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
