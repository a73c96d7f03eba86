/*
 * Binds one CountryBean to the dialog_speed_line layout. setCountry stores the bean, registers it
 * as observed slot 0 and sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the bits under the lock. If either bit is set, it writes the bean's country
 * value into the view at slot 8, or null when there is no bean.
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CountryBean;

/**
 * Binding of dialog_speed_line; the country name comes from the bean.
 */
public class DialogSpeedLineBindingImpl extends DialogSpeedLineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.switch_image, 1);
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.name_text, 3);
    sViewsWithIds.put(R.id.flag_image, 4);
    sViewsWithIds.put(R.id.close_image, 5);
    sViewsWithIds.put(R.id.chevron_image, 6);
    sViewsWithIds.put(R.id.avatar, 7);
  }

  private final LinearLayout rootLayout;

  private final TextView countryText;

  private long mDirtyFlags = -1L;

  public DialogSpeedLineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0, seven ids at 1 to 7, and slot 8 for the text view with a binding
    // expression. That view is not in sViewsWithIds, so mapBindings fills it from its binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogSpeedLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives room for the one observed object, the bean registered at
    // index 0 in setCountry.
    super(bindingComponent, root, 1, (RelativeLayout) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (TextView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countryText = (TextView) bindings[8];
    this.countryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 stands for a full refresh, separate from 0x1 for the bean. After construction the
      // flags are 0x2, so the first pass writes the text from a still-null mCountry, giving null.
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
    if (BR.country == variableId) {
      setCountry((CountryBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCountry(CountryBean country) {
    // Moves the slot 0 listener onto this bean, so its later changes reach onFieldChange with
    // localFieldId 0.
    updateRegistration(0, country);
    this.mCountry = country;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.country);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CountryBean country = this.mCountry;
    String countryCountry = null;
    // Example: after setCountry the flags hold at least 0x1, so flags & 0x3 is nonzero and the
    // text is set from country.getCountry(). Flags of 0 skip the write and leave the text
    // unchanged.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (country != null) {
        countryCountry = country.getCountry();
      }
      TextViewBindingAdapter.setText(this.countryText, countryCountry);
    }
  }
}
