/*
 * Binds each PackageBean to a row of the item_package layout. It follows the guide adapter's steps
 * but shows a corner icon area driven by the corner text instead of a default badge.
 */
package com.obneria.amanvpn.ui.member.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.databinding.ItemPackageBinding;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

/**
 * 套餐
 */
public class MemberAdapter extends BaseQuickAdapter<PackageBean, BaseDataBindingHolder<ItemPackageBinding>> {


    /**
     * The given list becomes the adapter's data, with one row per element and every row inflated
     * from item_package.
     */
    public MemberAdapter(List<PackageBean> data) {
        super(R.layout.item_package, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPackageBinding> helper, PackageBean item) {
        ItemPackageBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setPackageBean(item);
            // Flushes pending bindings now so the bound fields are current before the visibility
            // and selection changes that follow.
            binding.executePendingBindings();
            binding.contentLayout.setSelected(item.isSelect());
            // Any non-empty corner string shows the icon area. An empty one sets it GONE, so it
            // takes no space.
            binding.iconLayout.setVisibility(item.getCorner().isEmpty() ? View.GONE : View.VISIBLE);
            binding.subNameText.setVisibility(item.getSubName().isEmpty() ? View.GONE : View.VISIBLE);
            // An empty image string skips loading, so a reused row's icon keeps its earlier image.
            if (!item.getImg().isEmpty()) {
                ImageLoader.loadUrl(binding.iconImage, item.getImg());
            }
        }
    }


}
