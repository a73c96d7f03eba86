/*
 * The constructor maps the inflated about layout into eight binding slots and marks everything
 * dirty. setInit and change callbacks then set bits in mDirtyFlags: 0x1 for the bean, 0x2 for the
 * title view and 0x4 for a full invalidate. executeBindings clears the flags, copies the bean's
 * about text into aboutText when needed, and then runs the included title binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.InitBean;
import com.shehuan.niv.NiceImageView;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root and 1 is aboutText, which has no entry in sViewsWithIds and is
    // cleared of its tag below. Slot 2 is the included title, and 3 to 7 are the views listed in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: slot 0 watches the InitBean and slot 1 the title binding, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2, (LayoutTitleViewBinding)bindings[2], (NiceImageView)bindings[3], (RelativeLayout)bindings[6], (RelativeLayout)bindings[7], (TextView)bindings[1], (TextView)bindings[4], (TextView)bindings[5]);
    // All bits set for now; invalidateAll at the end of the constructor replaces this with 0x4.
    this.mDirtyFlags = -1L;
    setContainedBinding(this.titleView);
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.aboutText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    if (this.titleView.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the 0x4 bit is set. executeBindings treats it like a bean change through its 0x5
      // mask, and the title is invalidated separately.
      this.mDirtyFlags = 4L;
    } 
    this.titleView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onInitChanged((InitBean)object, fieldId);
      case 1:
        return onTitleViewChanged((LayoutTitleViewBinding)object, fieldId);
    } 
    return false;
  }

  private boolean onInitChanged(InitBean Init, int fieldId) {
    // Only a whole-object notification marks the bean dirty. Any other field id returns false and
    // asks for no rebind.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  private boolean onTitleViewChanged(LayoutTitleViewBinding TitleView, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x2L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  public void setInit(InitBean Init) {
    // Moves observed slot 0 from the previous bean to the new one before storing it, so change
    // callbacks come from the current bean.
    updateRegistration(0, Init);
    this.mInit = Init;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(BR.init);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String aboutOur = null;
    // init bean changed or everything invalidated
    long initDirtyFlags = dirtyFlags & 0x5L;
    // Example: after setInit alone, dirtyFlags is 0x1 and 0x1 & 0x5 = 0x1, so the text is rebound.
    // After only a title change, 0x2 & 0x5 = 0 and aboutText is left untouched.
    if (initDirtyFlags != 0L) {
      InitBean Init = this.mInit;
      if (Init != null)
        aboutOur = Init.getAboutOur(); 
    } 
    // With a null bean, aboutOur stays null and the text is set to null rather than skipped.
    if (initDirtyFlags != 0L)
      TextViewBindingAdapter.setText(this.aboutText, aboutOur); 
    // Called on every pass, whatever the flags.
    executeBindingsOn(this.titleView);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // Include index 0 is the root. The title layout goes to slot 2, the index the constructor
    // casts to LayoutTitleViewBinding.
    sIncludes.setIncludes(0, new String[] { "layout_title_view" }, new int[] { 2 }, new int[] { R.layout.layout_title_view });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_logo, 3);
    sViewsWithIds.put(R.id.tv_app_name, 4);
    sViewsWithIds.put(R.id.tv_version, 5);
    sViewsWithIds.put(R.id.first_layout, 6);
    sViewsWithIds.put(R.id.second_layout, 7);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other variable id returns false.
    if (BR.init == variableId) {
      setInit((com.obneria.amanvpn.bean.InitBean) variable);
      return true;
    }
    return false;
  }
}
