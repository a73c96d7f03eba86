/*
 * Concrete binding that shows an AppBean's name in an app row. It tracks no observed fields: the
 * local field count is zero, setApp stores the bean without registering it, and onFieldChange
 * always returns false, so only setApp and invalidateAll mark the row dirty. executeBindings swaps
 * the flags to zero under the lock and writes the name when bit 0x1 or 0x2 was set.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.AppBean;
import com.shehuan.niv.NiceImageView;

/**
 * Binding of item_smart; the name is the app's.
 */
public class ItemSmartBindingImpl extends ItemSmartBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon has an id entry, at slot 1; slot 2, the name view, is located without one.
    sViewsWithIds.put(R.id.icon_image, 1);
  }

  private final LinearLayout rootLayout;

  private final TextView nameText;

  /**
   * All bits set until the constructor's invalidateAll leaves only 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemSmartBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemSmartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, matching that setApp never calls updateRegistration.
    super(bindingComponent, root, 0, (NiceImageView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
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
    if (BR.app == variableId) {
      setApp((AppBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setApp(AppBean app) {
    this.mApp = app;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.app);
    super.requestRebind();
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
    AppBean app = this.mApp;
    String appName = null;
    // Example: setApp(null) sets 0x1, the name stays null and the text view is cleared.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (app != null) {
        appName = app.getName();
      }
      TextViewBindingAdapter.setText(this.nameText, appName);
    }
  }
}
