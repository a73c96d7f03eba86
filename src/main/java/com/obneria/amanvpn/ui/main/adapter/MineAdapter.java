/*
 * Binds each MineBean to an item_mine row through data binding and loads its icon from a resource.
 */
package com.obneria.amanvpn.ui.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.MineBean;
import com.obneria.amanvpn.databinding.ItemMineBinding;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

/**
 * 我的-页面
 */
public class MineAdapter extends BaseQuickAdapter<MineBean, BaseDataBindingHolder<ItemMineBinding>> {
    public MineAdapter(List<MineBean> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMineBinding> helper, MineBean item) {
        ItemMineBinding binding = helper.getDataBinding();
        if (binding != null) {
            // binding.l() is called right after the item is set and before the text color is
            // changed.
            binding.setMine(item);
            binding.l();
            // Items whose id is 11 get their title in delete_color; other rows keep the layout's
            // own color.
            if (item.getId() == 11) {
                binding.titleText.setTextColor(getContext().getResources().getColor(R.color.delete_color));
            }
            ImageView imageView = helper.getView(R.id.icon_image);
            ImageLoader.loadResource(imageView, item.getRes());
        }

    }
}
