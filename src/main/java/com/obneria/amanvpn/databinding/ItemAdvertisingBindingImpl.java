/*
 * Fills a reward row from a RewardInfoBean. setRewardInfo registers the bean as observable slot 0
 * and sets dirty bit 0x1, a whole-object change from the bean sets the same bit through
 * onFieldChange, and invalidateAll uses bit 0x2. executeBindings takes and clears the bits under
 * the lock; if either bit is set, it reads the name, number and read count from the bean, formats
 * the title and writes both texts.
 */
package com.obneria.amanvpn.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.obneria.amanvpn.BR;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.RewardInfoBean;

public class ItemAdvertisingBindingImpl extends ItemAdvertisingBinding {
  @Nullable
  private static final IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the icon and progress bar are found by id. The title (slot 2) and count (slot 1) are
    // found through the tags their text expressions carry, which is why the constructor clears
    // just those tags.
    sViewsWithIds.put(R.id.reward_icon, 3);
    sViewsWithIds.put(R.id.progress_bar, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public ItemAdvertisingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ItemAdvertisingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observable slot, which setRewardInfo uses for the reward
    // bean.
    super(bindingComponent, root, 1
      , (com.obneria.amanvpn.view.SegmentProgressBar) bindings[4]
      , (TextView) bindings[2]
      , (ImageView) bindings[3]
      , (TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.rewardTitle.setTag(null);
    this.rewardCount.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  private boolean onRewardChanged(RewardInfoBean reward, int fieldId) {
    // Only field id 0 marks the row dirty; a notification for any single property returns false
    // and triggers no rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onRewardChanged((RewardInfoBean) object, fieldId);
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
        RewardInfoBean reward = this.rewardInfo;
        java.lang.String rewardTitleText = null;
        java.lang.String rewardName = null;
        // The 0x3 mask joins bit 0x1 (reward replaced or changed) and bit 0x2 (invalidateAll), so
        // either reason rebuilds both texts.
        long bindingDirtyFlagMask = 0x3L;
        if ((dirtyFlags & bindingDirtyFlagMask) != 0) {
            int rewardNumber = 0;
            int rewardReadNum = 0;
            // With a null reward the name stays null and both counts stay 0, yet the title is
            // still formatted. For example, readNum 3 and number 10 give getString(tv_time_num, 3,
            // 10).
            if (reward != null) {
                // read reward.name
                rewardName = reward.getName();
                // read reward.number
                rewardNumber = reward.getNumber();
                // read reward.readNum
                rewardReadNum = reward.getReadNum();
            }
            // formatted with the read count and the total
            rewardTitleText = rewardTitle.getResources().getString(R.string.tv_time_num, rewardReadNum, rewardNumber);
        }
    if ((dirtyFlags & bindingDirtyFlagMask) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardTitle, rewardTitleText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rewardCount, rewardName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void setRewardInfo(@Nullable RewardInfoBean rewardInfo) {
    // updateRegistration drops the listener on any previous bean and listens to this one in slot
    // 0, so later changes to it reach onFieldChange.
    updateRegistration(0, rewardInfo);
    this.rewardInfo = rewardInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    if (BR.rewardInfo == variableId) {
      setRewardInfo((com.obneria.amanvpn.bean.RewardInfoBean) variable);
      return true;
    }
    return false;
  }
}
