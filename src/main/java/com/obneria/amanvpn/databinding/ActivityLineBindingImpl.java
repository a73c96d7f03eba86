/*
 * Builds the line screen binding and keeps the included title bar's binding in step with it. The
 * static tables tell mapBindings which of the 8 slots the title include and each view id fill, and
 * the constructor casts those slots into the base fields. No variables or expressions exist, so
 * the dirty flags only record that a pass is due. Bit 0x1 marks a title binding change and bit 0x2
 * a full invalidation. Each pass clears the flags and forwards to the title binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.liaoinstan.springview.widget.SpringView;
import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;

public class ActivityLineBindingImpl extends ActivityLineBinding {
  /**
   * Slot 0, the root, includes layout_title_view, and its binding lands in slot 1.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1, with all bits set, until invalidateAll in the constructor sets it to 2.
   */
  private long mDirtyFlags;

  private final ConstraintLayout rootLayout;

  public ActivityLineBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActivityLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base field lineLayout is slot 6, not the root view in slot 0.
    super(bindingComponent, root, 1, (RelativeLayout)bindings[6], (CardView)bindings[2], (RecyclerView)bindings[5], (SpringView)bindings[4], (TextView)bindings[7], (TextView)bindings[3], (LayoutTitleViewBinding)bindings[1]);
    this.mDirtyFlags = -1L;
    // Marks the title binding as contained, so its rebind requests go through this binding.
    setContainedBinding(this.titleView);
    this.rootLayout = (ConstraintLayout)bindings[0];
    // Clears the layout tag that mapBindings read from the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    } 
    // Pending work in the title bar still counts when this binding's own flags are clear.
    if (this.titleView.hasPendingBindings())
      return true; 
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any pending 0x1 bit with the full-invalidation bit before also invalidating the
      // title binding.
      this.mDirtyFlags = 2L;
    } 
    this.titleView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Local field 0 is the title binding, the single field counted by the 1 passed to the base
        // constructor.
        return onTitleViewChanged((LayoutTitleViewBinding)object, fieldId);
    } 
    return false;
  }

  private boolean onTitleViewChanged(LayoutTitleViewBinding TitleView, int fieldId) {
    // BR._all means the whole object changed; a change to any single field is ignored.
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
    // Flags are cleared first, then the title bar's own pending bindings run.
    executeBindingsOn(this.titleView);
  }

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(0, new String[] { "layout_title_view" }, new int[] { 1 }, new int[] { R.layout.layout_title_view });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_view, 2);
    sViewsWithIds.put(R.id.btn_update, 3);
    sViewsWithIds.put(R.id.spring_view, 4);
    sViewsWithIds.put(R.id.rv_line, 5);
    sViewsWithIds.put(R.id.line_layout, 6);
    sViewsWithIds.put(R.id.tv_line_tip, 7);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables.
    return false;
  }
}
