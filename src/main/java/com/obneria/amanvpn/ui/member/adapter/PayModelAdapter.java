/*
 * Binds each PayModelBean to a row. The check icon's selected state follows the bean's flag, and
 * the bean's image is loaded through the fallback loader.
 */
package com.obneria.amanvpn.ui.member.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.bean.PayModelBean;
import com.obneria.amanvpn.databinding.ItemPayModelBinding;
import com.obneria.amanvpn.image.ImageLoader;

public class PayModelAdapter extends BaseQuickAdapter<PayModelBean, BaseDataBindingHolder<ItemPayModelBinding>> {

    @Override
    protected void convert(BaseDataBindingHolder<ItemPayModelBinding> helper, PayModelBean item) {
        ItemPayModelBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setPayModel(item);
            binding.executePendingBindings();
            // Selection is shown only on the check icon, while the image loads into selectedIcon.
            binding.checkIcon.setSelected(item.isSelect());
            // Unlike the package adapters, this load runs even when the image string is empty.
            ImageLoader.loadUrlFallback(binding.selectedIcon, item.getImg());
        }
    }

    /**
     * Passes 0 as the layout id to the base adapter. Being protected, this constructor is
     * reachable only from this package or subclasses.
     */
    protected PayModelAdapter() {
        super(0);
    }
}
