package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.RewardInfoBean;
import com.obneria.amanvpn.databinding.BaseRewardBinding;

import java.util.List;

/**
 * 激励广告任务
 */
public class AdvertisingAdapter extends BaseQuickAdapter<RewardInfoBean, BaseDataBindingHolder<BaseRewardBinding>> {

    public AdvertisingAdapter(List<RewardInfoBean> data) {
        super(R.layout.item_advertising, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<BaseRewardBinding> helper, RewardInfoBean item) {
        BaseRewardBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setRewardInfo(item);
            binding.executePendingBindings();
            binding.progressBar.setMax(item.getNumber());
            binding.progressBar.setProgress(item.getReadNum());
        }
    }
}
