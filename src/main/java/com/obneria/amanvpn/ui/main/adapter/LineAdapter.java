/*
 * Binds each city entry into one row of a line list, pointing an arrow at the city whose id
 * matches the shared LineRepository.selectedCityId and showing a line-count label only for cities
 * that have at least one line.
 */
package com.obneria.amanvpn.ui.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.databinding.ItemSpeedLineBinding;

import java.util.List;

public class LineAdapter extends BaseQuickAdapter<CityBean, BaseDataBindingHolder<ItemSpeedLineBinding>> {
    public LineAdapter(List<CityBean> list) {
        super(R.layout.item_speed_line, list);
    }

    /**
     * Runs for every row bind; getCityId() is dereferenced for the equals check, so each city
     * needs a non-null id, while a null selectedCityId just hides the arrow.
     */
    @Override
    protected void convert(BaseDataBindingHolder<ItemSpeedLineBinding> holder, CityBean item) {
        ItemSpeedLineBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setCity(item);
            binding.l();

            // mark the currently selected city
            binding.ivArrow.setVisibility(
                    item.getCityId().equals(LineRepository.selectedCityId) ?
                            View.VISIBLE : View.GONE);
            // A count of 0 hides the label; a count of 3 shows it, formatted through tv_line_num.
            binding.tvLineNum.setVisibility(item.getLineNum() >= 1 ? View.VISIBLE : View.GONE);
            binding.tvLineNum.setText(getContext().getResources()
                    .getString(R.string.tv_line_num, item.getLineNum()));
        }
    }
}
