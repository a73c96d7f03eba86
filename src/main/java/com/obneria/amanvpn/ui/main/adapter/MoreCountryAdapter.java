/*
 * Renders countries as an expandable list whose rows show a flag, a city count and, while
 * editable, a collect toggle. A row can carry a nested LineAdapter over that country's cities,
 * visible only while the country is selected. Tapping a city stores its id in
 * LineRepository.selectedCityId, posts the country on the "country_switch" LiveDataBus channel and
 * then reports country and city to the CitySelectListener. setCityListener must therefore be
 * called before any city row can be tapped.
 */
package com.obneria.amanvpn.ui.main.adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.databinding.ItemMoreCountryBinding;
import com.obneria.amanvpn.callback.CitySelectListener;
import com.obneria.amanvpn.image.ImageLoader;

import java.util.List;

public class MoreCountryAdapter extends BaseQuickAdapter<CountryBean, BaseDataBindingHolder<ItemMoreCountryBinding>> {
    /**
     * Read during binding only, so changing it affects rows bound afterwards.
     */
    private boolean editable;
    private CitySelectListener cityListener;

    public MoreCountryAdapter(List<CountryBean> list) {
        super(R.layout.item_more_country, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemMoreCountryBinding> holder, CountryBean item) {
        ItemMoreCountryBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setBean(item);
            binding.l();

            binding.collectImage.setVisibility(editable ? View.VISIBLE : View.GONE);
            binding.collectImage.setSelected(item.isCollect());

            // Lists of 0 or 1 cities use the singular tv_city_one text; 3 cities produce
            // tv_city_num formatted with 3.
            binding.tvLineCount.setText(
            item.getCityList().size() <= 1 ? getContext().getResources().getString(R.string.tv_city_one) :
            getContext().getResources().getString(R.string.tv_city_num, item.getCityList().size()));
            // Only an empty city list gets the empty colour, so a single city shows the singular
            // text in the normal colour.
            binding.tvLineCount.setTextColor(ContextCompat.getColor(getContext(), item.getCityList().size() < 1 ? R.color.line_count_empty_text : R.color.line_count_text));
            ImageLoader.loadWithPlaceholder(binding.ivFlag, item.getNationalFlag(), R.mipmap.ic_flag_placeholder);
            binding.rvLines.setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);

            // expand the city lines of this country
            if (ObjectUtils.isEmpty(LineRepository.switchMode) && item.getCityList().size() >= 1) {
                LineAdapter lineAdapter = new LineAdapter(item.getCityList());
                binding.rvLines.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.rvLines.setAdapter(lineAdapter);
                lineAdapter.setOnItemClickListener((adapter, view, position) -> selectCity(item, adapter, view, position));
            }

        }
    }

    /**
     * The position comes from the nested LineAdapter, which was built over this same city list, so
     * it indexes the tapped city directly.
     */
    private void selectCity(CountryBean item, BaseQuickAdapter adapter, View view, int position) {
        LineRepository.selectedCityId = item.getCityList().get(position).getCityId();
        LiveDataBus.get().with("country_switch").postValue(item);
        cityListener.onCitySelected(item, item.getCityList().get(position));
    }

    /**
     * No refresh happens here.
     */
    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setCityListener(CitySelectListener cityListener) {
        this.cityListener = cityListener;
    }
}
