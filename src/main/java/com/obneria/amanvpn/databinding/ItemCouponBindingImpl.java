/*
 * Shows one coupon in a row. setCoupon registers the bean in observable slot 0, stores it and sets
 * dirty bit 0x1, and a BR._all change from the bean sets the same bit; invalidateAll sets bit 0x2.
 * On rebind, executeBindings snapshots and clears the flags, reads the value, name, unit and
 * expiry from the bean, formats the expiry through a string resource and writes four text views.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CouponBean;

public class ItemCouponBindingImpl extends ItemCouponBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: the root at 0, the four expression views at 1 to 4 and the label, mapped by id
    // only, at 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the base constructor: value from slot 1, label 5, expire 4, name
    // 3, unit 2.
    super(bindingComponent, root, 1, (TextView)bindings[1], (TextView)bindings[5], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Tags are cleared on the four views whose texts are bound; the label is mapped by id only, so
    // it has no binding tag to clear.
    this.expireText.setTag(null);
    this.nameText.setTag(null);
    this.unitText.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onCouponChanged((CouponBean)object, fieldId);
    } 
    return false;
  }

  private boolean onCouponChanged(CouponBean Coupon, int fieldId) {
    // Only whole-object notifications count; a change to a single property returns false and
    // leaves the row as it is.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setCoupon(CouponBean Coupon) {
    updateRegistration(0, Coupon);
    this.mCoupon = Coupon;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.coupon);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    String expireTimeJavaLangStringGetResourcesGetStringRString = null;
    String valueJavaLangString = null;
    String nameJavaLangString = null;
    String unitJavaLangString = null;
    String expireTime = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // coupon changed or everything invalidated
    long couponDirtyFlags = dirtyFlags & 0x3L;
    // For example, after setCoupon only bit 0x1 is set, 0x1 & 0x3 is nonzero and the row is
    // rebuilt; a zeroed flag word skips all the work.
    if (couponDirtyFlags != 0L) {
      CouponBean Coupon = this.mCoupon;
      // With a null coupon all four strings stay null, and the expiry format still runs with a
      // null argument.
      if (Coupon != null) {
        valueJavaLangString = Coupon.getValue();
        nameJavaLangString = Coupon.getName();
        expireTime = Coupon.getExpireTime();
        unitJavaLangString = Coupon.getUnit();
      } 
      expireTimeJavaLangStringGetResourcesGetStringRString = this.expireText.getResources().getString(R.string.tv_coupon_time, new Object[] { expireTime });
    } 
    if (couponDirtyFlags != 0L) {
      TextViewBindingAdapter.setText(this.expireText, expireTimeJavaLangStringGetResourcesGetStringRString);
      TextViewBindingAdapter.setText(this.nameText, nameJavaLangString);
      TextViewBindingAdapter.setText(this.unitText, unitJavaLangString);
      TextViewBindingAdapter.setText(this.valueText, valueJavaLangString);
    } 
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_coupon_label, 5);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.coupon == variableId) {
      setCoupon((com.obneria.amanvpn.bean.CouponBean) variable);
      return true;
    }
    return false;
  }
}
