/*
 * Binds a promotion dialog with a RelativeLayout root and two ImageViews, and holds one AmanBean
 * variable that is observed but drives no view. setVariable routes BR.aman to setAman, which
 * registers the bean in local slot 0, stores it, sets bit 0x1 and requests a rebind. A
 * notification from the bean also sets 0x1. Each binding pass only clears the flags.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.AmanBean;

/**
 * Binding of dialog_aman; the bean binds no text.
 */
public class DialogAmanBindingImpl extends DialogAmanBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_image, 1);
    sViewsWithIds.put(R.id.image_view, 2);
  }

  private final RelativeLayout rootLayout;

  private long mDirtyFlags = -1L;

  public DialogAmanBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root, the close image and the main image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DialogAmanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observable field: slot 0 holds the bean registered in setAman.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (ImageView) bindings[2]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 stands for a full invalidation, kept apart from the bean bit 0x1.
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
    // Any other variable id is rejected with false, so the caller knows it was not applied.
    if (BR.aman == variableId) {
      setAman((AmanBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAman(AmanBean aman) {
    // Registering the bean in slot 0 lets its property changes reach onFieldChange as localFieldId
    // 0.
    updateRegistration(0, aman);
    this.mAman = aman;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that the aman property changed.
    notifyPropertyChanged(BR.aman);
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
      // The flags are cleared without updating any view, because no expression reads the bean.
      mDirtyFlags = 0L;
    }
  }
}
