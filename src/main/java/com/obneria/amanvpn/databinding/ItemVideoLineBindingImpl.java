/*
 * Concrete binding for a country line row that writes a CountryBean's country string into
 * nameText; the flag and arrow images are only looked up. setCountry registers and stores the bean
 * and sets dirty bit 0x1, invalidateAll sets 0x2, and whole-object notifications from the
 * registered bean set 0x1; executeBindings swaps the flags to zero under the lock and writes when
 * either bit was set.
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
import com.obneria.amanvpn.bean.CountryBean;

/**
 * Binding of item_video_line; the name is the country's.
 */
public class ItemVideoLineBindingImpl extends ItemVideoLineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 and 3 are id-addressed; slot 2, the name view, and slot 0, the root, are located
    // without an id entry.
    sViewsWithIds.put(R.id.flag_image, 1);
    sViewsWithIds.put(R.id.arrow_image, 3);
  }

  private final LinearLayout rootLayout;

  /**
   * Every bit set until the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ItemVideoLineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemVideoLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
    if (BR.country == variableId) {
      setCountry((CountryBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setCountry(CountryBean country) {
    // Registers the bean as local field 0 so its notifications reach onFieldChange; null drops the
    // registration.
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
      // Swapped under the lock so a change made during binding is kept for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }
    CountryBean country = this.mCountry;
    String countryCountry = null;
    // For example, setCountry(null) leaves flags 0x1, countryCountry stays null and the name view
    // is emptied.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (country != null) {
        countryCountry = country.getCountry();
      }
      TextViewBindingAdapter.setText(this.nameText, countryCountry);
    }
  }
}
