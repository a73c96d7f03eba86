/*
 * Base binding for one reward list row. It holds the row's progress bar, title, icon and count
 * views and a bindable RewardInfoBean. The subclass implements setRewardInfo, which stores the
 * bean in rewardInfo and schedules the title and count texts to be rebuilt from it.
 */
package com.obneria.amanvpn.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.obneria.amanvpn.bean.RewardInfoBean;
import com.obneria.amanvpn.view.SegmentProgressBar;

public abstract class ItemAdvertisingBinding extends ViewDataBinding {
  /**
   * Read by executeBindings on each rebind; it may be null, which leaves the row with zero counts
   * and no name.
   */
  @Bindable
  protected RewardInfoBean rewardInfo;

  @NonNull
  public final SegmentProgressBar progressBar;

  @NonNull
  public final TextView rewardTitle;

  public final ImageView rewardIcon;

  @NonNull
  public final TextView rewardCount;

  protected ItemAdvertisingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SegmentProgressBar progressBar, TextView rewardTitle, ImageView rewardIcon,
      TextView rewardCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.rewardTitle = rewardTitle;
    this.rewardIcon = rewardIcon;
    this.rewardCount = rewardCount;
  }

  public abstract void setRewardInfo(@Nullable RewardInfoBean rewardInfo);
}
