/*
 * Shows the cities of one country and lets the user pick a line from them. Data goes through
 * ServerViewModel: loadCities feeds cities into showCities, and tapping a city calls loadLine,
 * whose lineData reaches onLineChosen, which posts the country and line on LiveDataBus and closes.
 * The switch icon sets LineRepository.switchMode and opens MoreLineActivity, which posts the
 * chosen country on the BusUtils "country_switch" tag; switchCountry receives it and reloads the
 * cities. The fragment registers with BusUtils in onCreate and unregisters in onDestroy so those
 * posts reach it only while it exists.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.LineBean;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.databinding.DialogSpeedLineBinding;
import com.obneria.amanvpn.server.ServerViewModel;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.image.ImageLoader;
import com.obneria.amanvpn.ui.main.adapter.LineAdapter;
import com.obneria.amanvpn.ui.main.activity.MoreLineActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 线路详情-弹窗
 */
public class LineDialogFragment extends BaseDialogFragemnt<DialogSpeedLineBinding> {
    private CountryBean mCountry;
    /**
     * Created per dialog instance; its cities and lineData LiveData drive the list and the final
     * choice.
     */
    private ServerViewModel lineViewModel = new ServerViewModel();
    /**
     * Shared with mLineAdapter; index 0 always holds the synthetic "smart" entry once showCities
     * has run.
     */
    private List<CityBean> mCityList = new ArrayList<>();
    private LineAdapter mLineAdapter;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener listener = v -> onButtonClick(v);

    private void showCities(List data) {
        // A synthetic "Smart choice" entry with id "smart" is put first, ahead of the real cities.
        mCityList.clear();
        CityBean smart = new CityBean();
        smart.setCity("Smart choice");
        smart.setCityId("smart");
        mCityList.add(smart);
        mCityList.addAll(data);
        mLineAdapter.setList(mCityList);
        // The count leaves out the smart entry: three real cities give a list of 4 and show 3,
        // while a list of just the smart entry uses the plain tips_city text.
        binding.nameText.setText(mCityList.size() <= 1 ? getActivity().getResources().getString(R.string.tips_city) : getActivity().getResources().getString(R.string.tips_city2, mCityList.size() - 1));
    }

    private void onLineChosen(LineBean item) {
        // The country is posted before the line so receivers can have the country in place when
        // the line arrives.
        LiveDataBus.get().with("country_switch").postValue(mCountry);
        LiveDataBus.get().with("select_line").postValue(item);
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
        dismissAllowingStateLoss();
    }

    private void onCityItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (DebouncingUtils.isValid(view, 1000)) {
            // The selected city id is recorded even for the smart entry, where it is "smart".
            LineRepository.selectedCityId = mLineAdapter.getItem(position).getCityId();
            // Position 0 is the smart entry, so it asks for a line with an empty city id, leaving
            // the city choice to the server side.
            lineViewModel.loadLine(mCountry.getCountryId(), position == 0 ? "" : mCityList.get(position).getCityId());
        }
    }

    private void onButtonClick(View v) {
        switch (v.getId()) {
            // Both the flag and the close icon simply close the dialog; unknown ids are ignored
            // here instead of throwing.
            case R.id.flag_image:
            case R.id.close_image:
                dismissAllowingStateLoss();
                break;
            case R.id.switch_image:
                // This flag makes MoreLineActivity send a tapped country back on "country_switch"
                // instead of expanding it.
                LineRepository.switchMode = "switch";   // 标记从弹窗进入了切换国家
                MoreLineActivity.start(getActivity());
                break;
            default:
        }
    }

    private void observeCities() {
        // Each new city list from the view model rebuilds the adapter's data through showCities.
        lineViewModel.cities.observe(this, data -> showCities(data));
    }

    private void observeLine() {
        lineViewModel.lineData.observe(this, item -> onLineChosen(item));
    }

    public static LineDialogFragment newInstance(CountryBean item) {
        Bundle args = new Bundle();
        args.putSerializable("bean", item);
        LineDialogFragment fragment = new LineDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setImg() {
        ImageLoader.loadWithPlaceholder(binding.avatar, mCountry.getNationalFlag(), R.mipmap.common_place_holder);
        // The chevron is shown only when the country's isVip value is 1.
        binding.chevronImage.setVisibility(mCountry.getIsVip() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_speed_line;
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            mCountry = (CountryBean) getArguments().getSerializable("bean");
        }
        binding.setCountry(mCountry);
        binding.flagImage.setOnClickListener(listener);
        binding.closeImage.setOnClickListener(listener);
        binding.switchImage.setOnClickListener(listener);
        // Cancelable on purpose, matching isCancelable, unlike the other dialogs here.
        setCancelable(true);
        mLineAdapter = new LineAdapter(mCityList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(mLineAdapter);
        mLineAdapter.setOnItemClickListener((adapter, view, position) -> onCityItemClick(adapter, view, position));
        setImg();
        // loadCities is called before the observers are attached; LiveData hands an observer the
        // latest value when it becomes active, so a result that is already there is still shown.
        lineViewModel.loadCities(mCountry.getCountryId());
        observeCities();
        observeLine();
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {/*订阅事件*/
        super.onCreate(savedInstanceState);
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {/*取消订阅*/
        super.onDestroy();
        BusUtils.unregister(this);
    }

    /**
     * 切换国家的事件接收
     */
    @BusUtils.Bus(tag = "country_switch")
    public void switchCountry(CountryBean countryBean) {
        // Empty events are ignored; otherwise the binding, flag, VIP chevron and city list are all
        // refreshed for the new country, and the existing observers redraw the list.
        if (ObjectUtils.isNotEmpty(countryBean)) {
            LogUtils.d("");
            binding.setCountry(countryBean);
            mCountry = countryBean;
            setImg();
            lineViewModel.loadCities(mCountry.getCountryId());
        }
    }

}
