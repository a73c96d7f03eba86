/*
 * Fills each row of a game-server list from a GameLineBean: the data-binding layout takes the bean
 * for its text, and ImageLoader fetches the picture from the bean's img with a placeholder until
 * it arrives.
 */
package com.obneria.amanvpn.ui.line.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.GameLineBean;
import com.obneria.amanvpn.databinding.ItemGameLineBinding;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

/**
 * One game server per row: its picture and name.
 */
public class GameLineAdapter extends BaseQuickAdapter<GameLineBean, BaseDataBindingHolder<ItemGameLineBinding>> {
    public GameLineAdapter(List<GameLineBean> data) {
        super(R.layout.item_game_line, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGameLineBinding> holder, GameLineBean item) {
        ItemGameLineBinding binding = holder.getDataBinding();
        // A holder without a data binding gets nothing bound.
        if (binding != null) {
            binding.setBean(item);
            // Applies the bean now rather than on the next frame, so a recycled row does not
            // briefly show the previous item's text.
            binding.executePendingBindings();
            ImageLoader.loadWithPlaceholder(binding.iconImage, item.getImg(), R.mipmap.ic_line_placeholder);
        }
    }
}
