/*
 * Lists languages from LanguageBean items. It sets each row's name and marks the row selected when
 * the item is the chosen one.
 */
package com.obneria.amanvpn.ui.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.LanguageBean;
import com.obneria.amanvpn.databinding.ItemLanguageBinding;

import java.util.List;

/**
 * 语言列表：当前语言打勾
 */
public class LanguageAdapter extends BaseQuickAdapter<LanguageBean, BaseDataBindingHolder<ItemLanguageBinding>> {

    public LanguageAdapter(List<LanguageBean> data) {
        super(R.layout.item_language, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemLanguageBinding> helper, LanguageBean item) {
        ItemLanguageBinding binding = helper.getDataBinding();
        // A row without a binding is skipped.
        if (binding != null) {
            // The views are set directly rather than through a binding variable, so no pending
            // bindings need to be run.
            binding.nameText.setText(item.getName());
            // The name and the check image share the item's flag, so both switch together when the
            // chosen language changes.
            binding.nameText.setSelected(item.isSelect());
            binding.checkImage.setSelected(item.isSelect());
        }
    }
}
