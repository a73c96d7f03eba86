/*
 * Binds one game-line row by copying the GameLineBean's city into a text view that is found by its
 * binding tag. The icon image is found by id and left for the caller to fill. setBean or
 * setVariable stores the bean, registers a listener on it and sets dirty bit 0x1. invalidateAll
 * sets bit 0x2, and both end in requestRebind. executeBindings then takes and clears the flags
 * under the object's lock and writes the text, and every access to the shared flags holds that
 * same lock.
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
import com.obneria.amanvpn.bean.GameLineBean;

/**
 * Binding of item_game_line: a game line's icon, with its city bound from the bean.
 */
public class ItemGameLineBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Only icon_image is reached by id, at slot 1; the root at slot 0 and the city text at slot 2
    // are found by their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_image, 1);
  }

  public final ImageView iconImage;

  protected GameLineBean mBean;

  private final LinearLayout rootLayout;

  private final TextView cityText;

  private long mDirtyFlags = -1L;

  public ItemGameLineBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root, 1 the icon and 2 the city text, matching the indices the
    // constructor below reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemGameLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field: slot 0 observes the bean.
    super(bindingComponent, root, 1);
    this.iconImage = (ImageView) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.cityText = (TextView) bindings[2];
    this.cityText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means a full rebind and replaces the -1 start value, so the first pass writes the
      // city, or null when no bean is set yet.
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
      setBean((GameLineBean) variable);
      return true;
    }
    return false;
  }

  public void setBean(GameLineBean bean) {
    // Moves the listener from the previous bean to this one, or adds none for null, so this bean's
    // change events reach onFieldChange.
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
    GameLineBean bean = this.mBean;
    String beanCity = null;
    // Mask 0x3 covers both bits: flags 0x1 from a new bean or 0x2 from invalidateAll give a
    // nonzero result, so the text is rewritten; a null bean writes null and clears it.
    if ((dirtyFlags & 0x3L) != 0L) {
      if (bean != null) {
        beanCity = bean.getCity();
      }
      TextViewBindingAdapter.setText(this.cityText, beanCity);
    }
  }
}
