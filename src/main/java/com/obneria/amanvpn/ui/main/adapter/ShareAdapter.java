/*
 * Binds each ShareBean to an item_share row and loads its logo with rounded corners.
 */
package com.obneria.amanvpn.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.ShareBean;
import com.obneria.amanvpn.databinding.ItemShareBinding;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

public class ShareAdapter extends BaseQuickAdapter<ShareBean, BaseDataBindingHolder<ItemShareBinding>> {

    public ShareAdapter(List<ShareBean> data) {
        super(R.layout.item_share, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemShareBinding> helper, ShareBean item) {
        ItemShareBinding binding = helper.getDataBinding();
        if (binding != null) {
            binding.setShare(item);
            binding.l();
            // The logo comes from the bean's resource and is drawn with a corner radius of 5.
            ImageLoader.loadRounded(helper.getView(R.id.logo_image), item.getRes(), 5);
        }
    }
}
