/*
 * Binds a PackageBean's five text properties onto the item's text views. The constructor locates
 * the views, clears their tags and marks everything dirty. Setting the bean or receiving a change
 * notification from it sets dirty bits under a lock and requests a rebind, and executeBindings
 * later consumes those bits and copies the strings into the views. The dirty-flag word is the only
 * state shared between these paths.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PackageBean;

public class ItemPackageBindingImpl extends ItemPackageBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts; views found by id are placed at the slot index given here, after the
    // tagged views in the slot array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.corner_text, 6);
    sViewsWithIds.put(R.id.corner_text_layout, 7);
    sViewsWithIds.put(R.id.icon_image, 8);
    sViewsWithIds.put(R.id.icon_layout, 9);
    sViewsWithIds.put(R.id.live_bg, 10);
  }

  /**
   * Root and price-symbol views are bound here but not exposed by the base type.
   */
  @NonNull
  private final ConstraintLayout rootLayout;
  @NonNull
  private final TextView priceSymbolText;

  public ItemPackageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Allocates 11 slots, enough for the highest index used in the id table (10), then hands the
    // filled array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemPackageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (RelativeLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
      , (ImageView) bindings[10]
      , (com.obneria.amanvpn.view.RadiuImageView) bindings[8]
      , (RelativeLayout) bindings[9]
      , (TextView) bindings[5]
      , (TextView) bindings[2]
      , (TextView) bindings[4]
      , (TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Each setTag(null) clears a tag that mapBindings used to find the view, so the tag is not
    // mistaken for a binding marker later.
    this.rootLayout.setTag(null);
    this.priceSymbolText = (TextView) bindings[3];
    this.priceSymbolText.setTag(null);
    this.cornerText.setTag(null);
    this.subNameText.setTag(null);
    this.priceText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    // Sets the dirty flags to 0x2, which replaces the all-ones initial value, so the first pass
    // always fills every text view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means a full refresh; bit 0x1 means the bean changed; executeBindings acts on
        // either through mask 0x3.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  private boolean onBeanChanged(PackageBean bean, int fieldId) {
    // Only field id 0 marks the bean dirty; any other id returns false and triggers no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBeanChanged((PackageBean) object, fieldId);
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are copied and reset under the lock so that changes arriving during the view updates
    // set fresh bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        PackageBean bean = this.packageBean;
        long bindingDirtyFlagMask = 0x3L;
        java.lang.String beanPriceSymbol = null;
        java.lang.String beanSubName = null;
        java.lang.String beanName = null;
        java.lang.String beanPrice = null;
        java.lang.String beanCorner = null;
        if ((dirtyFlags & bindingDirtyFlagMask) != 0) {
            // With a null bean every string stays null, so all five text views are still set,
            // receiving null.
            if (bean != null) {
                // read bean.priceSymbol
                beanPriceSymbol = bean.getPriceSymbol();
                // read bean.subName
                beanSubName = bean.getSubName();
                // read bean.name
                beanName = bean.getName();
                // read bean.price
                beanPrice = bean.getPrice();
                // read bean.corner
                beanCorner = bean.getCorner();
            }
        }
    // For example flags 0x1 give 0x1 & 0x3 = 0x1, nonzero, so all five texts are rewritten even if
    // only one property differs.
    if ((dirtyFlags & bindingDirtyFlagMask) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceSymbolText, beanPriceSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cornerText, beanCorner);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subNameText, beanSubName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, beanPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, beanName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setPackageBean(@Nullable PackageBean packageBean) {
    // Registering as local field 0 routes notifications from an observable bean to onFieldChange
    // case 0; passing a different bean replaces the earlier registration.
    updateRegistration(0, packageBean);
    this.packageBean = packageBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.packageBean);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true only for the packageBean variable id, letting generic callers detect unknown
    // variables.
    if (BR.packageBean == variableId) {
      setPackageBean((com.obneria.amanvpn.bean.PackageBean) variable);
      return true;
    }
    return false;
  }
}
