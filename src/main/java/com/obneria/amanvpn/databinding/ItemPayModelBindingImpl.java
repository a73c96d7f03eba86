/*
 * Concrete binding that shows a PayModelBean's name in a row's text view. setPayModel registers
 * and stores the bean, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2;
 * executeBindings later swaps the flags to zero under the lock and, if either bit was set, writes
 * the name. The two icons are only looked up, never bound here.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PayModelBean;

/**
 * Binding of item_pay_model; the name is the pay model's.
 */
public class ItemPayModelBindingImpl extends ItemPayModelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 2 hold the icons by id; slot 3, the name view, and slot 0, the root, are located
    // without an id entry.
    sViewsWithIds.put(R.id.selected_icon, 1);
    sViewsWithIds.put(R.id.check_icon, 2);
  }

  private final LinearLayout rootLayout;

  private final TextView nameText;

  /**
   * All bits set until the constructor's invalidateAll replaces them with 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemPayModelBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemPayModelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[3];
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
    if (BR.payModel == variableId) {
      setPayModel((PayModelBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPayModel(PayModelBean payModel) {
    // Registers the bean as local field 0, dropping any earlier registration, so its whole-object
    // notifications reach onFieldChange.
    updateRegistration(0, payModel);
    this.payModel = payModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.payModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the whole object (field id 0) marks the binding dirty.
    if (fieldId != 0) {
      return false;
    }
    if (localFieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Read and reset together under the lock so a change made during binding schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    PayModelBean payModel = this.payModel;
    String payModelName = null;
    // For flags 0x1 with a null bean, the name stays null and the text view is emptied rather than
    // keeping the previous name.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (payModel != null) {
        payModelName = payModel.getName();
      }
      TextViewBindingAdapter.setText(this.nameText, payModelName);
    }
  }
}
