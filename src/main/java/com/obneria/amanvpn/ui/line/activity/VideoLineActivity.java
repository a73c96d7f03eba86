/*
 * Shows the video line countries read from LineRepository's JSON and handles picks from them.
 * Tapping a country either posts it as "country_switch" when switchMode is set, or flips its
 * select state; when a row near the bottom becomes selected, the list also scrolls. Choosing a
 * city through the adapter callback builds a SpeedLineBean tagged "video_line". While the proxy is
 * connected, that choice opens GoCode's switch dialog; otherwise it is posted as "country_line"
 * and the screen closes. Sizes are scaled by height against an 812 dp design.
 */
package com.obneria.amanvpn.ui.line.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.callback.CitySelectListener;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityVideoLineBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.ui.main.adapter.MoreCountryAdapter;
import com.hqy.libs.ProxyState;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

public class VideoLineActivity extends BaseActivity<ActivityVideoLineBinding> implements CustomAdapt {

    /**
     * Puts its target row at the top edge of the list, moving at 150 ms per inch.
     */
    public static class TopSmoothScroller extends LinearSmoothScroller {

        TopSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            return SNAP_TO_START;
        }

        /**
         * At 160 dpi this gives 0.9375 ms per pixel, so a 320 px scroll takes 300 ms.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 150f / displayMetrics.densityDpi;
        }
    }

    /**
     * Passed to the adapter in initView. onItemClick indexes it by adapter position, so it has to
     * remain the list the adapter shows.
     */
    private List<CountryBean> countries = new ArrayList<>();
    private MoreCountryAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.frist_game_line));
        binding.titleView.backButton.setOnClickListener(clickListener);

        adapter = new MoreCountryAdapter(countries);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);

        binding.rvLine.setLayoutManager(layoutManager);
        binding.rvLine.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        adapter.setCityListener(lineSelectListener);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(layoutManager, adapter1, view, position));
        // Loads rows on the main thread, where adapter updates belong.
        ThreadUtils.runOnUiThread(this::loadLines);
    }

    private final CitySelectListener lineSelectListener = this::onLineSelected;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClicked;

    private void loadLines() {
        List<CountryBean> countriesFromJson = AppDataUtils.getCountriesFromJson(LineRepository.getInstance().getVideoLine());
        adapter.setList(countriesFromJson);
    }

    private void onItemClick(LinearLayoutManager layoutManager,
                             BaseQuickAdapter adapter1, View view, int position) {
       // With switchMode set, the tapped country goes out as an event and the screen closes before
       // any select state changes.
       if (ObjectUtils.isNotEmpty(LineRepository.switchMode)) {
           BusUtils.post("country_switch", countries.get(position));
           FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
           finish();
           return;
       }

        boolean isFolded = countries.get(position).isSelect();
        countries.get(position).setSelect(!isFolded);

        final int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        // One row above the last visible one, so only the last two visible rows trigger a scroll.
        // Example: with rows 10 to 15 visible, lastItemPos is 14. Selecting row 14 or 15 scrolls
        // row 12 (first plus 2) to the top.
        final int lastItemPos = layoutManager.findLastVisibleItemPosition() - 1;
        if (!isFolded) {
            if (position >= lastItemPos) {
                int targetPosition = firstItemPos + 2;
                TopSmoothScroller scroller = new TopSmoothScroller(mActivity);
                scroller.setTargetPosition(targetPosition);
                layoutManager.startSmoothScroll(scroller);
            }
        }

        // Rebinds only the tapped row for its new select state.
        adapter.notifyItemChanged(position);
    }

    private void onLineSelected(CountryBean country, CityBean city) {
        // A city with id "smart" is shown under the country's name.
        String cityName = "smart".equals(city.getCityId()) ? country.getCountry() : city.getCity();
        SpeedLineBean speedLineBean = new SpeedLineBean(cityName,
                city.getLines(),
                country.getNationalFlag(),
                country.getCountryId(),
                city.getCityId(),
                "video_line", city.getIsVip());
        // When connected, GoCode's dialog handles the switch and this screen remains. Otherwise
        // the line is posted as "country_line", and both this screen and LineActivity finish.
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            GoCode.showSwitchSpeedDialog(mActivity, speedLineBean);
        } else {
            BusUtils.post("country_line", speedLineBean);
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
            ActivityUtils.finishActivity(LineActivity.class);
            finish();
        }
    }

    private void onViewClicked(View v) {
        // Repeat clicks on one view within 1000 ms are dropped.
        if (!DebouncingUtils.isValid(v, 1000)) return;
        //点击事件
        if (v.getId() == R.id.backButton) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_video_line;
    }


    /**
     * Opens the screen with no extras; its rows come from LineRepository.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, VideoLineActivity.class);
        context.startActivity(intent);
    }

    /**
     * Height-based scaling, with 812 dp as the design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }

    @Override
    public Resources getResources() {
        // The conversion is applied only when called on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), isBaseOnWidth());
        }
        return super.getResources();
    }
}
