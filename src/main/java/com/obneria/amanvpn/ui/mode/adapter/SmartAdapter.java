/*
 * Binds each app to a data-bound item_smart row by setting the app on the row's binding and
 * loading the app's icon into iconImage.
 */
package com.obneria.amanvpn.ui.mode.adapter;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.AppSectionBean;
import com.obneria.amanvpn.databinding.ItemSmartBinding;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

public class SmartAdapter extends BaseQuickAdapter<AppSectionBean, BaseDataBindingHolder<ItemSmartBinding>> {

    public SmartAdapter(List<AppSectionBean> data) {
        super(R.layout.item_smart, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSmartBinding> helper, AppSectionBean item) {
        ItemSmartBinding binding = helper.getDataBinding();
        // A holder without a data binding is left unbound.
        if (!ObjectUtils.isNotEmpty(binding)) return;

        binding.setApp(item.getApp());
        binding.l();
        ImageLoader.loadDrawable(binding.iconImage, item.getApp().getIcon());
    }
}
