/*
 * Lists the countries parsed from LineRepository's P2P line JSON and lets the user act on a row.
 * Tapping a country either hands it back as a "country_switch" event when switchMode is set, or
 * flips its select state. Choosing a city through the adapter's callback builds a SpeedLineBean
 * for it. Results leave the screen through BusUtils events or, while the proxy is connected,
 * through GoCode's switch dialog. Sizes are scaled by screen height against an 812 dp design.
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
import com.obneria.amanvpn.databinding.ActivityP2pLineBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.ui.main.adapter.MoreCountryAdapter;
import com.hqy.libs.ProxyState;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

public class P2pLineActivity extends BaseActivity<ActivityP2pLineBinding> implements CustomAdapt {

    /**
     * Scroller that brings its target row flush with the top of the list and moves at 150 ms per
     * inch of travel, six times slower than LinearSmoothScroller's default.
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
         * Milliseconds per pixel: at 480 dpi this is 0.3125, so a 960 px scroll takes 300 ms.
         */
        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 150f / displayMetrics.densityDpi;
        }
    }

    /**
     * Given to the adapter in initView. onItemClick reads rows from it by adapter position, so it
     * must stay the list the adapter shows.
     */
    private List<CountryBean> countries = new ArrayList<>();
    private MoreCountryAdapter adapter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.vip_line));
        binding.titleView.backButton.setOnClickListener(clickListener);

        adapter = new MoreCountryAdapter(countries);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setAnimationEnable(true);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.ScaleIn);

        adapter.setCityListener(lineSelectListener);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(layoutManager, adapter1, view, position));
        // Loads the rows on the main thread, where adapter changes must happen.
        ThreadUtils.runOnUiThread(this::loadLines);
    }

    private final CitySelectListener lineSelectListener = this::onLineSelected;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClicked;

    private void loadLines() {
        List<CountryBean> p2pLine = AppDataUtils.getCountriesFromJson(LineRepository.getInstance().getP2pLine());
        adapter.setList(p2pLine);
    }

    private void onItemClick(LinearLayoutManager layoutManager,
                             BaseQuickAdapter adapter1, View view, int position) {
        // A non-empty switchMode means a whole country is wanted. The tapped country is posted and
        // the screen closes without touching its select state.
        if (ObjectUtils.isNotEmpty(LineRepository.switchMode)) {
            BusUtils.post("country_switch", countries.get(position));
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
            finish();
            return;
        }

        boolean isFolded = countries.get(position).isSelect();
        countries.get(position).setSelect(!isFolded);

        // lastItemPos is one row above the last visible one, so the check below catches only the
        // last two visible rows. Example: with rows 3 to 9 on screen, lastItemPos is 8. Selecting
        // row 8 or 9 scrolls row 5 (first plus 2) to the top, which moves the tapped row up by two
        // rows.
        final int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        final int lastItemPos = layoutManager.findLastVisibleItemPosition() - 1;
        if (!isFolded) {
            if (position >= lastItemPos) {
                int targetPosition = firstItemPos + 2;
                TopSmoothScroller scroller = new TopSmoothScroller(mActivity);
                scroller.setTargetPosition(targetPosition);
                layoutManager.startSmoothScroll(scroller);
            }
        }
        adapter.notifyItemChanged(position);
    }

    private void onLineSelected(CountryBean country, CityBean city) {
        // A city with id "smart" is labelled with the country's name instead of its own.
        String cityName = "smart".equals(city.getCityId()) ? country.getCountry() : city.getCity();
        SpeedLineBean speedLineBean = new SpeedLineBean(cityName,
                city.getLines(),
                country.getNationalFlag(),
                country.getCountryId(),
                city.getCityId(),
                "P2P_line", city.getIsVip());
        // While connected, the switch goes through GoCode's dialog and this screen stays open.
        // Otherwise the line is posted as "country_line", and both this screen and LineActivity
        // close.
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
        // Drops repeat clicks on the same view within 1000 ms.
        if (!DebouncingUtils.isValid(v, 1000)) return;
        //点击事件
        if (v.getId() == R.id.backButton) {
            finish();
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_p2p_line;
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, P2pLineActivity.class);
        context.startActivity(intent);
    }

    /**
     * false makes AutoSize scale by screen height, so the 812 from getSizeInDp is a design height
     * in dp.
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
        // The density conversion runs only on the main thread; calls from other threads get the
        // resources unconverted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), isBaseOnWidth());
        }
        return super.getResources();
    }
}
