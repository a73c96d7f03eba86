/*
 * Concrete binding that shows a ShareBean's name in a share row. setShare and whole-object change
 * notifications set dirty bit 0x1, invalidateAll sets 0x2, and each requests a rebind;
 * executeBindings takes the flags under the lock, zeroes them, and writes the name when either bit
 * is set. The logo view sits in slot 2 by id and is not bound here.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.ShareBean;

public class ItemShareBindingImpl extends ItemShareBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  private final TextView nameText;

  public ItemShareBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ImageView)bindings[2]);
    // Every bit set until invalidateAll, called last in this constructor, replaces them with 0x2
    // so the first pass binds the name.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView)bindings[1];
    // Clears the tags by which mapBindings found the root and the name view.
    this.nameText.setTag(null);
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
        return onShareChanged((ShareBean)object, fieldId);
    } 
    return false;
  }

  private boolean onShareChanged(ShareBean Share, int fieldId) {
    // Only the all-fields notification counts; a single-property change returns false and leaves
    // the view as it is.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setShare(ShareBean Share) {
    // Registers the bean as local field 0 so its notifications arrive in onFieldChange; a null
    // bean drops the registration.
    updateRegistration(0, Share);
    this.mShare = Share;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.share);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    String nameJavaLangString = null;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // share bean changed or everything invalidated
    long shareDirtyFlags = dirtyFlags & 0x3L;
    if (shareDirtyFlags != 0L) {
      ShareBean Share = this.mShare;
      if (Share != null)
        nameJavaLangString = Share.getName(); 
    } 
    // Example: after setShare(null) the flags are 0x1, the name stays null and the text view is
    // emptied.
    if (shareDirtyFlags != 0L)
      TextViewBindingAdapter.setText(this.nameText, nameJavaLangString); 
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo_image, 2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.share == variableId) {
      setShare((com.obneria.amanvpn.bean.ShareBean) variable);
      return true;
    }
    return false;
  }
}
