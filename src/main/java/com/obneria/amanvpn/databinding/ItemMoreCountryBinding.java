/*
 * Binds a country row by writing the CountryBean's country name into a text view found by its
 * binding tag. The flag, line count, collect and expand images and the line list are looked up by
 * id and exposed for the caller to fill. setBean stores the bean, registers a listener and sets
 * bit 0x1, and invalidateAll sets 0x2. executeBindings takes the flags under the lock and writes
 * the text when either bit is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CountryBean;

/**
 * Binding of item_more_country: a country with its flag, line count, collect and expand buttons and its cities.
 */
public class ItemMoreCountryBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_flag, 1);
    sViewsWithIds.put(R.id.tv_line_count, 2);
    sViewsWithIds.put(R.id.collect_image, 3);
    sViewsWithIds.put(R.id.expand_image, 4);
    // Ids map to slots 1 to 5; the country text at slot 6 and the root at slot 0 are found by
    // binding tag.
    sViewsWithIds.put(R.id.rv_lines, 5);
  }

  public final ImageView ivFlag;

  public final TextView tvLineCount;

  public final ImageView collectImage;

  public final ImageView expandImage;

  public final RecyclerView rvLines;

  protected CountryBean mBean;

  private final LinearLayout rootLayout;

  private final TextView countryText;

  private long mDirtyFlags = -1L;

  public ItemMoreCountryBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ItemMoreCountryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 observes the bean.
    super(bindingComponent, root, 1);
    this.ivFlag = (ImageView) bindings[1];
    this.tvLineCount = (TextView) bindings[2];
    this.collectImage = (ImageView) bindings[3];
    this.expandImage = (ImageView) bindings[4];
    this.rvLines = (RecyclerView) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.countryText = (TextView) bindings[6];
    this.countryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 requests a full rebind and replaces the -1 start value, so the first pass writes
      // the country text, or null when no bean is set.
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
    if (BR.bean == variableId) {
      setBean((CountryBean) variable);
      return true;
    }
    return false;
  }

  public void setBean(CountryBean bean) {
    // Unregisters the previous bean and registers this one in slot 0, so its whole-object changes
    // reach onFieldChange.
    updateRegistration(0, bean);
    this.mBean = bean;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.bean);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the whole object (field id 0) marks the binding dirty.
    if (fieldId != 0) {
      return false;
    }
    // Slot 0 is the bean, and its change sets bit 0x1 just as setBean does.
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
    CountryBean bean = this.mBean;
    String beanCountry = null;
    // Mask 0x3 joins 0x1 (a new or changed bean) and 0x2 (invalidateAll); either nonzero result
    // rewrites the text, with null for a null bean.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (bean != null) {
        beanCountry = bean.getCountry();
      }
      TextViewBindingAdapter.setText(this.countryText, beanCountry);
    }
  }
}
