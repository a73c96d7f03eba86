/*
 * Maps the ads layout into 18 binding slots and hands the 17 id-tagged views to the base. With no
 * variables and no observed fields, its dirty flag only records whether invalidateAll has run
 * since the last executeBindings.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.view.SegmentProgressBar;

/**
 * Binding of activity_advertising, the rewarded-ads screen; views of the base that this layout does not hold are null.
 */
public class ActivityAdvertisingBindingImpl extends ActivityAdvertisingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The layout includes no other binding layouts.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each value is the slot the constructor casts from the bindings array. Changing one means
    // changing the matching cast.
    sViewsWithIds.put(R.id.backView, 1);
    sViewsWithIds.put(R.id.header_layout, 2);
    sViewsWithIds.put(R.id.progress_bar, 3);
    sViewsWithIds.put(R.id.status_layout, 4);
    sViewsWithIds.put(R.id.list_view, 5);
    sViewsWithIds.put(R.id.title_text, 6);
    sViewsWithIds.put(R.id.balance_text, 7);
    sViewsWithIds.put(R.id.amount_text, 8);
    sViewsWithIds.put(R.id.status_text, 9);
    sViewsWithIds.put(R.id.time_text, 10);
    sViewsWithIds.put(R.id.note_text, 11);
    sViewsWithIds.put(R.id.tip_text, 12);
    sViewsWithIds.put(R.id.rule_text, 13);
    sViewsWithIds.put(R.id.linkText, 14);
    sViewsWithIds.put(R.id.price_text, 15);
    sViewsWithIds.put(R.id.hint_text, 16);
    sViewsWithIds.put(R.id.footer_text, 17);
  }

  private final LinearLayout rootLayout;

  /**
   * All bits set for now; invalidateAll in the constructor replaces this with 0x1.
   */
  private long mDirtyFlags = -1L;

  public ActivityAdvertisingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 18 slots: 0 for the root LinearLayout plus 1 to 17 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private ActivityAdvertisingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the base constructor: for example slot 1 is backView, slot 2
    // headerLayout and slot 17 footerText.
    super(bindingComponent, root, 0, (ImageView) bindings[1], null, null, (RelativeLayout) bindings[2], null, (SegmentProgressBar) bindings[3], null, (RelativeLayout) bindings[4], null, (RecyclerView) bindings[5], (TextView) bindings[6], null, (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[10], null, (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[14], null, (TextView) bindings[15], null, (TextView) bindings[16], null, (TextView) bindings[17]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
      // There is no included binding, so this flag alone decides.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Clearing the flag is the only effect; no view is written.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
  }
}
