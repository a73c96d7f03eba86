/*
 * Binds a layout with a LinearLayout root, an included title bar and a WebView, with no bound
 * variables. The public constructor maps the tree into three slots. The private one passes slot 2,
 * the web view, and slot 1, the title binding, to the superclass and then fully invalidates. Each
 * binding pass then clears the flags and executes only the title binding.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_web; it binds no data.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The include sits inside the root, slot 0, and its binding lands in slot 1, inflated from the
    // layout_title_view resource.
    sIncludes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {1}, new int[] {R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.web_view, 2);
  }

  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set, so a pass is pending before invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ActivityWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (WebView) bindings[2], (LayoutTitleViewBinding) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 marks a full rebind; the title binding keeps its own flags and is invalidated on the
      // next line.
      mDirtyFlags = 0x2L;
    }
    titleView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work of the included title bar counts as pending for this screen too.
    return titleView.hasPendingBindings();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the whole object (field id 0) marks the binding dirty.
    if (fieldId != 0) {
      return false;
    }
    // Local field 0 is the only observed slot that the constructor's count of 1 allows.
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
    // Nothing on this screen is bound to data, so the pass just forwards to the title binding.
    executeBindingsOn(titleView);
  }
}
