/*
 * Binds country rows of a speed list to the item_speed_area layout through data binding. Each row
 * gets its CountryBean through setCountry. Its background, text colours, label and label icon are
 * then set by hand, based on whether LineRepository.proxyState is CONNECTED and on the row's
 * position or selection flag. The flag image is loaded last. Every branch sets the label icon,
 * label text, both text colours and the background, so a recycled view does not keep the look of
 * the row it showed before.
 */
package com.obneria.amanvpn.ui.main.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.databinding.ItemSpeedAreaBindingImpl;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.image.ImageLoader;
import com.hqy.libs.ProxyState;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<CountryBean, BaseDataBindingHolder<ItemSpeedAreaBindingImpl>> {

    public AreaAdapter(List<CountryBean> data) {
        // The layout resource is handed to BaseQuickAdapter, which inflates it for each row
        // holder.
        super(R.layout.item_speed_area, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSpeedAreaBindingImpl> holder, CountryBean item) {
        ItemSpeedAreaBindingImpl itemBinding = holder.getDataBinding();
        // When the holder has no binding, the whole row is skipped, flag image included.
        if (itemBinding != null) {
            itemBinding.setCountry(item);
            // Applies the new country to the views immediately, so the manual view changes below
            // are made after the bound values and are not overwritten by a later pending binding.
            itemBinding.executePendingBindings();
            // LineRepository.proxyState is read only during binding, so rows that are already drawn keep
            // their old look until the list is bound again.
            if (LineRepository.proxyState == ProxyState.CONNECTED) {
                // 已连接时第一项为当前最快节点
                if (holder.getAdapterPosition() == 0) {
                    // Position 0 while connected gets the grey background, the speed-test icon and
                    // the fast_speed label.
                    itemBinding.countryLayout.setBackgroundResource(R.drawable.button_grey);
                    itemBinding.tvCountry.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_speedtest);
                    // setCompoundDrawables uses the drawable's own bounds, so they are set here to
                    // its minimum width and height; without bounds the icon would not be drawn.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemBinding.nameText.setCompoundDrawables(drawable, null, null, null);
                    itemBinding.nameText.setText(getContext().getResources().getString(R.string.fast_speed));
                    itemBinding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.dark));
                } else {
                    // Every other connected row gets a white background, no icon and the
                    // ping_speed label.
                    itemBinding.tvCountry.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    itemBinding.countryLayout.setBackgroundResource(R.drawable.button_white);
                    itemBinding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    itemBinding.nameText.setCompoundDrawables(null, null, null, null);
                    itemBinding.nameText.setText(getContext().getResources().getString(R.string.ping_speed));
                }
            } else {
                itemBinding.nameText.setCompoundDrawables(null, null, null, null);
                itemBinding.nameText.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_494949));
                itemBinding.nameText.setText(getContext().getResources().getString(R.string.ping_speed));
                itemBinding.tvCountry.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                // With no connection, the selection flag picks the background: button_normal when
                // isSelect() is true, button_unselect otherwise.
                itemBinding.countryLayout.setBackgroundResource(item.isSelect() ? R.drawable.button_normal : R.drawable.button_unselect);
            }
            // Runs for every bound row, whatever the connection state, with ic_default_avatar
            // passed as the placeholder.
            ImageLoader.loadWithPlaceholder(itemBinding.nivFlag, item.getNationalFlag(), R.mipmap.ic_default_avatar);
        }
    }
}
