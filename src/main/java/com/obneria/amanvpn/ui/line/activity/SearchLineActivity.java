/*
 * Lets the user type a keyword, search the countries with CountrySearcher, and act on the matches
 * the same way as the other line lists. A search starts from the search button or from the
 * keyboard's search action. performSearch hides the keyboard, logs the raw text, and hands off to
 * filterByInput, which trims the text and refills the countries list that MoreCountryAdapter
 * displays. Tapping a country posts it when switchMode is set, or otherwise flips its select
 * state. Choosing a city builds a SpeedLineBean tagged "search_line". Sizes are scaled by height
 * against an 812 dp design.
 */
package com.obneria.amanvpn.ui.line.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.KeyboardUtils;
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
import com.obneria.amanvpn.databinding.ActivitySearchLineBinding;
import com.obneria.amanvpn.module.utils.CountrySearcher;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.SimpleTextWatcher;
import com.obneria.amanvpn.ui.main.adapter.MoreCountryAdapter;
import com.hqy.libs.ProxyState;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

public class SearchLineActivity extends BaseActivity<ActivitySearchLineBinding> implements CustomAdapt {
    /**
     * Holds both the adapter's rows and CountrySearcher's output. filterLines fills it, and
     * onItemClick reads it by adapter position.
     */
    private final List<CountryBean> countries = new ArrayList<>();

    private MoreCountryAdapter adapter;
    private View emptyView;
    private CountrySearcher filter;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Keeps the search bar below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.searchBar);

        filter = new CountrySearcher();

        binding.ivBack.setOnClickListener(clickListener);
        binding.tvSearch.setOnClickListener(clickListener);

        adapter = new MoreCountryAdapter(countries);
        adapter.setEditable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(androidx.recyclerview.widget.LinearLayoutManager.VERTICAL);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(layoutManager, adapter1, view, position));

        adapter.setCityListener(lineSelectListener);

        binding.etSearch.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // The search button's selected state follows whether the field has any text. This
                // includes whitespace-only text, which the search itself trims away.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.tvSearch.setSelected(true);
                } else {
                    binding.tvSearch.setSelected(false);
                }
            }
        });
        // Lets the keyboard's search key start the same search as the button.
        binding.etSearch.setOnEditorActionListener(this::onEditorAction);
        createEmptyView();
    }

    private void onViewClicked(View v) {
        if (!DebouncingUtils.isValid(v, 1000)) return;
        //点击事件
        int id = v.getId();
        if (id == R.id.tv_search) {
            performSearch();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    private void filterByInput() {
        // Trimmed, so " fr " and "fr" run the same search, and an all-space entry searches with an
        // empty keyword.
        String keyword = binding.etSearch.getText().toString().trim();
        filterLines(keyword);
    }

    /** Fills the country list with the matches for the given text and shows them. */
    private void filterLines(String keyword) {
        filter.searchCountries(null, countries, keyword);
        adapter.setList(countries);
        // The empty view is attached only after a search returns nothing. Until then none is set,
        // so the list starts blank with no placeholder.
        if (ObjectUtils.isEmpty(countries)) {
            adapter.setEmptyView(emptyView);
        }
    }

    private void onItemClick(LinearLayoutManager layoutManager,
                             BaseQuickAdapter adapter1, View view, int position) {
        // Ignores a second tap on the same row within 1000 ms, so a quick double tap cannot flip
        // the row straight back.
        if (!DebouncingUtils.isValid(view, 1000)) return;
        if (ObjectUtils.isNotEmpty(LineRepository.switchMode)) {
            BusUtils.post("country_switch", countries.get(position));
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
            finish();
            return;
        }

        boolean isFolded = countries.get(position).isSelect();
        countries.get(position).setSelect(!isFolded);

        final int firstItemPos = layoutManager.findFirstVisibleItemPosition();
        // lastItemPos sits one row above the last visible row, so only taps on the last two
        // visible rows scroll. Example: with rows 0 to 6 visible, lastItemPos is 5. Selecting row
        // 5 or 6 scrolls row 2 (first plus 2) to the top.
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

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Consumes only the search action. Returning false for other actions leaves their default
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return true;
        }
        return false;
    }

    private final CitySelectListener lineSelectListener = this::onLineSelected;

    private void onLineSelected(CountryBean country, CityBean city) {
        // For a city id of "smart", the country's name is used instead of the city's.
        String cityName = "smart".equals(city.getCityId()) ? country.getCountry() : city.getCity();
        SpeedLineBean speedLineBean = new SpeedLineBean(cityName,
                city.getLines(),
                country.getNationalFlag(),
                country.getCountryId(),
                city.getCityId(),
                "search_line", city.getIsVip());
        // While the proxy is connected, the choice goes to GoCode's switch dialog and the screen
        // stays. Otherwise it is posted as "country_line", and this screen and LineActivity both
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

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClicked;

    private void performSearch() {
        KeyboardUtils.hideSoftInput(this);
        // Logs the text exactly as typed, while filterByInput searches on the trimmed text.
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "search_key", binding.etSearch.getText().toString(), "search_line");
        ThreadUtils.runOnUiThread(this::filterByInput);
    }

    private void createEmptyView() {
        // Inflated without a parent; filterLines hands it to the adapter only when a search finds
        // nothing.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_no_resource_layout, null, false);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_search_line;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchLineActivity.class);
        context.startActivity(intent);
    }

    @Override
    public boolean isBaseOnWidth() {
        // false scales by screen height, with 812 dp as the design height.
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 812;
    }

    @Override
    public Resources getResources() {
        // Converts density only on the main thread; calls from other threads get the resources as
        // they are.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), isBaseOnWidth());
        }
        return super.getResources();
    }

    /**
     * Snaps its target row to the top of the list and travels at 150 ms per inch. At 320 dpi, a
     * 640 px scroll takes 300 ms.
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

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            return 150f / displayMetrics.densityDpi;
        }
    }
}
