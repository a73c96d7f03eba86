/*
 * Binds each payment option row by showing its name, marking the row and check icon selected or
 * not from the item's selection flag, and loading its icon image. Selection state lives in the
 * item objects, so code that changes a flag must refresh the adapter before the row redraws.
 */
package com.obneria.amanvpn.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.PayListDTO;

import java.util.List;

import com.obneria.amanvpn.util.image.ImageLoader;
import databinding.ItemImage2Binding;

public class PayMethodAdapter extends BaseQuickAdapter<PayListDTO, BaseDataBindingHolder<ItemImage2Binding>> {
    public PayMethodAdapter(List<PayListDTO> data) {
        super(R.layout.item_image2, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemImage2Binding> holder, PayListDTO item) {
        ItemImage2Binding dataBinding = holder.getDataBinding();
        if (dataBinding != null) {
            dataBinding.k();
            dataBinding.nameText.setText(item.getName());
            dataBinding.itemRoot.setSelected(item.isSel());
            // Both branches set an image, so a recycled row never keeps the previous item's check
            // state.
            if (item.isSel()) {
                dataBinding.checkIcon.setImageResource(R.mipmap.ic_pay_check_on);
            } else {
                dataBinding.checkIcon.setImageResource(R.mipmap.ic_pay_check_off);
            }
            // Rows with an empty icon skip loading and clear the image the recycled view showed.
            if (!item.getIcon().isEmpty()) {
                ImageLoader.load(dataBinding.iconImage, item.getIcon());
            } else {
                dataBinding.iconImage.setImageDrawable(null);
            }
        }
    }
}
