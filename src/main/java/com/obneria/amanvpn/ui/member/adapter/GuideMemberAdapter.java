/*
 * Binds each PackageBean to one row of the item_guide_package layout; BaseQuickAdapter calls
 * convert for each visible position and reuses holders as rows scroll.
 */
package com.obneria.amanvpn.ui.member.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.databinding.ItemGuidePackageBinding;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

/**
 * 套餐
 */
public class GuideMemberAdapter extends BaseQuickAdapter<PackageBean, BaseDataBindingHolder<ItemGuidePackageBinding>> {


    /**
     * The given list becomes the adapter's data, with one row per element in list order.
     */
    public GuideMemberAdapter(List<PackageBean> data) {
        super(R.layout.item_guide_package, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGuidePackageBinding> helper, PackageBean item) {
        ItemGuidePackageBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setPackage(item);
            // Applies the data-binding changes immediately, so a reused holder shows this item's
            // bound fields before the direct view changes below.
            binding.executePendingBindings();
            // The highlight mirrors the bean's isSelect flag, so moving the selection means
            // updating the beans and rebinding the affected rows.
            binding.containerLayout.setSelected(item.isSelect());
            // The badge shows only when getDefaults is exactly "1". Any other string, including an
            // empty one, removes it from the layout.
            binding.ivBadge.setVisibility(item.getDefaults().equals("1") ? View.VISIBLE : View.GONE);
            binding.subNameText.setVisibility(item.getSubName().isEmpty() ? View.GONE : View.VISIBLE);
            // With an empty image string no load is started, so the cover keeps whatever it showed
            // before.
            if (!item.getImg().isEmpty()) {
                ImageLoader.loadUrl(binding.ivCover, item.getImg());
            }
        }
    }


}
