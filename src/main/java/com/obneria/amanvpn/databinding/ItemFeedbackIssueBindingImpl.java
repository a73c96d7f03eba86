/*
 * Binds a feedback issue row. setFeedback listens to the bean in observable slot 0 and sets dirty
 * bit 0x1, onFieldChange sets the same bit on a whole-object change, and invalidateAll uses bit
 * 0x2. executeBindings clears the flags under the lock and, if either bit was set, copies the
 * bean's issue into the content text.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.FeedbackBean;

/**
 * Binding of item_feedback_issue; the text is the feedback type's issue.
 */
public class ItemFeedbackIssueBindingImpl extends ItemFeedbackIssueBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Both views are found by id, so the constructor clears no tags on them.
    sViewsWithIds.put(R.id.icon_image, 1);
    sViewsWithIds.put(R.id.content_text, 2);
  }

  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ItemFeedbackIssueBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemFeedbackIssueBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observable slot that setFeedback uses.
    super(bindingComponent, root, 1, (ImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 is the invalidate-all bit. It differs from the feedback bit 0x1, but both fall
      // inside the 0x3 mask that executeBindings tests.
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
    if (BR.feedback == variableId) {
      setFeedback((FeedbackBean) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setFeedback(FeedbackBean feedback) {
    updateRegistration(0, feedback);
    this.mFeedback = feedback;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.feedback);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change of the whole object (field id 0) marks the binding dirty.
    if (fieldId != 0) {
      return false;
    }
    // Slot 0 is the only registered observable, the feedback bean; other slots are ignored.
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
    FeedbackBean feedback = this.mFeedback;
    String feedbackIssue = null;
    if ((dirtyFlags & 0x3L) != 0L) {
      // A null feedback leaves the issue null, so the text view is cleared instead of keeping the
      // previous row's text.
      if (feedback != null) {
        feedbackIssue = feedback.getIssue();
      }
      TextViewBindingAdapter.setText(this.contentText, feedbackIssue);
    }
  }
}
