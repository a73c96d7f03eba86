/*
 * Lists reward tasks: each RewardInfoBean is bound to an item_advertising row through data
 * binding, and the row's progress bar shows how many times the task was done out of its required
 * count.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.RewardInfoBean;
import com.obneria.amanvpn.databinding.ItemAdvertisingBinding;

import java.util.List;

/**
 * 激励广告任务
 */
public class AdvertisingAdapter extends BaseQuickAdapter<RewardInfoBean, BaseDataBindingHolder<ItemAdvertisingBinding>> {

    public AdvertisingAdapter(List<RewardInfoBean> data) {
        super(R.layout.item_advertising, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemAdvertisingBinding> helper, RewardInfoBean item) {
        // The holder can return null here, so a row without a binding is skipped and keeps
        // whatever it showed before.
        ItemAdvertisingBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setRewardInfo(item);
            // Applies the new item at once rather than on the next frame, so a recycled row does
            // not briefly show the previous task.
            binding.executePendingBindings();
            // The max must be set before the progress because ProgressBar clamps progress to the
            // current max. For example, a recycled row with max 5 given number 10 and readNum 8
            // would show 5 if the progress were set first.
            binding.progressBar.setMax(item.getNumber());
            binding.progressBar.setProgress(item.getReadNum());
        }
    }
}
