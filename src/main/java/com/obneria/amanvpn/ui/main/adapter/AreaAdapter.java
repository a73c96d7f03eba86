package com.obneria.amanvpn.ui.main.adapter;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.databinding.RecyclerItemCountryDataBinding;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.manager.VpnStatus;
import com.obneria.amanvpn.utils.image.ImageLoader;
import com.hqy.libs.ProxyState;

import java.util.List;

/**
 * List of countries for choosing a node; the look of each row depends on the VPN state at the
 * moment it is bound.
 */
public class AreaAdapter extends BaseQuickAdapter<CountryBean, BaseDataBindingHolder<RecyclerItemCountryDataBinding>> {

    public AreaAdapter(List<CountryBean> data) {
        super(R.layout.recycler_item_country_data, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<RecyclerItemCountryDataBinding> holder, CountryBean item) {
        RecyclerItemCountryDataBinding itemBinding = holder.getDataBinding();
        if (itemBinding != null) {
            itemBinding.setBean(item);
            // Binds the data at once, so the colours and drawables set below win over any values
            // from the layout.
            itemBinding.executePendingBindings();
            // VpnStatus.state is read only during binding, so rows that are already drawn keep
            // their old look until the list is bound again.
            if (VpnStatus.state == ProxyState.CONNECTED) {
                // 已连接时第一项为当前最快节点
                if (holder.getAdapterPosition() == 0) {
                    itemBinding.layoutCountry.setBackgroundResource(R.drawable.button_grey);
                    itemBinding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_speedtest);
                    // A compound drawable needs bounds to be drawn at all; this uses the
                    // drawable's own minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    itemBinding.tvSpeed.setCompoundDrawables(drawable, null, null, null);
                    itemBinding.tvSpeed.setText(getContext().getResources().getString(R.string.fast_speed));
                    itemBinding.tvSpeed.setTextColor(ContextCompat.getColor(getContext(), R.color.dark));
                } else {
                    itemBinding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    itemBinding.layoutCountry.setBackgroundResource(R.drawable.button_white);
                    itemBinding.tvSpeed.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    itemBinding.tvSpeed.setCompoundDrawables(null, null, null, null);
                    itemBinding.tvSpeed.setText(getContext().getResources().getString(R.string.ping_speed));
                }
            } else {
                itemBinding.tvSpeed.setCompoundDrawables(null, null, null, null);
                itemBinding.tvSpeed.setTextColor(ContextCompat.getColor(getContext(), R.color.cr_494949));
                itemBinding.tvSpeed.setText(getContext().getResources().getString(R.string.ping_speed));
                itemBinding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.text_gray));
                // The selection highlight appears only when the VPN is not connected; while
                // connected, the first row gets the grey highlight instead.
                itemBinding.layoutCountry.setBackgroundResource(item.isSelect() ? R.drawable.button_normal : R.drawable.button_unselect);
            }
            // The default image is shown when the flag is missing or fails to load.
            ImageLoader.loadImage(itemBinding.ivFlag, item.getNationalFlag(), R.mipmap.ic_default_avatar);
        }
    }
}
