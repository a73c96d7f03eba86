/*
 * Binds activity_language_setting: the root ConstraintLayout sits in slot 0, the included title
 * binding in slot 1 and the language list in slot 2. The title binding is the only watched field;
 * a whole-object change sets bit 0x1, and invalidateAll sets bit 0x2. Both invalidateAll and
 * executeBindings pass on to the title. No variables exist, so rebinding refreshes only the title
 * part.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;

public class ActivityLanguageSettingBindingImpl extends ActivityLanguageSettingBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public ActivityLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // sIncludes and sViewsWithIds are ready here even though their static block comes last,
    // because class initialization finishes before any constructor runs.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityLanguageSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (LayoutTitleViewBinding)bindings[1], (RecyclerView)bindings[2]);
    // All bits stay set between the parent constructor and invalidateAll below.
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // A pending title binding also keeps this binding pending.
    if (this.titleView.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    this.titleView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onTitleViewChanged((LayoutTitleViewBinding)object, fieldId);
    } 
    return false;
  }

  private boolean onTitleViewChanged(LayoutTitleViewBinding TitleView, int fieldId) {
    // Only BR._all, a change to the whole title binding, sets the bit.
    if (fieldId == BR._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
      } 
      return true;
    } 
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
    executeBindingsOn(this.titleView);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] { "layout_title_view" }, new int[] { 1 }, new int[] { R.layout.layout_title_view });
    sViewsWithIds = new SparseIntArray();
    // rv_language maps to slot 2, right after the include's slot 1.
    sViewsWithIds.put(R.id.rv_language, 2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
