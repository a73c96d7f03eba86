/*
 * Binds the activity_feedback layout, which includes layout_title_view as a nested binding. The
 * constructor has mapBindings fill seven slots: 0 is the root LinearLayout, 1 is the title
 * binding, and 2 to 6 are the submit button, issue list, count text, content edit and contact
 * edit. Because the title binding is registered as a child, invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's flags and then pass on to it. No variables exist, so
 * a rebind only refreshes the title part.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obneria.amanvpn.R;

/**
 * Binding of activity_feedback: issue types to pick, the text and contact fields and the submit button.
 */
public class ActivityFeedbackBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits under the root (slot 0), and its tag fills slot 1 with an inflated
    // LayoutTitleViewBinding rather than a plain view.
    sIncludes.setIncludes(0, new String[] {"layout_title_view"}, new int[] {1}, new int[] {R.layout.layout_title_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.submit_button, 2);
    sViewsWithIds.put(R.id.issue_list, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.content_edit, 5);
    sViewsWithIds.put(R.id.contact_edit, 6);
  }

  public final LayoutTitleViewBinding titleView;

  public final TextView submitButton;

  public final RecyclerView issueList;

  public final TextView countText;

  public final EditText contentEdit;

  public final EditText contactEdit;

  private final LinearLayout rootLayout;

  /**
   * Bit 0x1 records a change reported by the title binding and bit 0x2 a full invalidation; -1
   * sets every bit.
   */
  private long mDirtyFlags = -1L;

  public ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityFeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There is one local field, the title binding, watched under local field id 0.
    super(bindingComponent, root, 1);
    this.titleView = (LayoutTitleViewBinding) bindings[1];
    this.submitButton = (TextView) bindings[2];
    this.issueList = (RecyclerView) bindings[3];
    this.countText = (TextView) bindings[4];
    this.contentEdit = (EditText) bindings[5];
    this.contactEdit = (EditText) bindings[6];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the title binding a child of this one, so it is rebound along with it.
    setContainedBinding(this.titleView);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces any leftover 0x1 with the full-refresh bit, then invalidates the title binding so
      // both parts rebind together.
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
    // Example: if this binding's own flags are already 0 but the title still has pending work,
    // true is returned.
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
    // Runs the title binding's pending work in the same pass, after this binding's flags are
    // cleared.
    executeBindingsOn(titleView);
  }
}
