/*
 * Binds a screen layout made of a root ConstraintLayout, an included title bar and a RecyclerView,
 * none of which carries data expressions. The public constructor resolves the views into a
 * three-slot array. The private constructor hands slots 2 and 1 to the superclass and schedules
 * the first pass. Each later pass only clears the local flags and runs the title binding's own
 * pending work.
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

/**
 * Same flag layout as ActivityLanguageSettingBindingImpl: 0x1 title change, 0x2 full invalidation.
 */
public class ActivityVideoLineBindingImpl extends ActivityVideoLineBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public ActivityVideoLineBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and fills a three-slot array: 0 is the root, 1 is
    // the included title binding and 2 is the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityVideoLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; slot 0 of that count is the title binding,
    // which onFieldChange receives as localFieldId 0.
    super(bindingComponent, root, 1, (RecyclerView)bindings[2], (LayoutTitleViewBinding)bindings[1]);
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    // Registering the included binding makes this binding's pending state and rebinds cover the
    // title bar too.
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
    // The title binding keeps its own flags, so it is asked separately once this binding's flags
    // are clear.
    if (this.titleView.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    } 
    // The included binding is invalidated on its own because its flags live in its own object.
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
    // Only a whole-object change dirties bit 0x1; any narrower field id is ignored and returns
    // false.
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
    // No view of this layout is bound to data, so the pass only runs the title binding's pending
    // bindings.
    executeBindingsOn(this.titleView);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, new String[] { "layout_title_view" }, new int[] { 1 }, new int[] { R.layout.layout_title_view });
    sViewsWithIds = new SparseIntArray();
    // A different RecyclerView id from ActivityLanguageSettingBindingImpl maps into the same slot 2.
    sViewsWithIds.put(R.id.rv_line, 2);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
