/*
 * Shows every server country as a searchable, expandable list where the user can pin countries as
 * favourites and pick a city line. The search box, the favourites list and the adapter all share
 * one countryList, which filterCountries refreshes in place for each key. Tapping a city either
 * opens the switch-speed dialog while the proxy is connected or posts the chosen line on the
 * "country_line" bus and closes. When LineRepository.switchMode is set, tapping a country's expand
 * icon posts it on "country_switch" and closes, which LineDialogFragment picks up. Favourite ids
 * are saved back to LineRepository only in onDestroy.
 */
package com.obneria.amanvpn.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityMoreLineBinding;
import com.obneria.amanvpn.module.utils.CountrySearcher;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.SimpleTextWatcher;
import com.obneria.amanvpn.callback.CitySelectListener;
import com.obneria.amanvpn.ui.main.adapter.MoreCountryAdapter;
import com.hqy.libs.ProxyState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All servers page.
 * 全部服务器
 */
public class MoreLineActivity extends BaseActivity<ActivityMoreLineBinding> {

    /**
     * Backing list for countryAdapter; the searcher rewrites it and the collect and expand
     * handlers change its entries by position.
     */
    private final List<CountryBean> countryList = new ArrayList<>();
    /**
     * Ids of favourite countries, loaded once in initView, kept in step with each collect toggle
     * and saved in onDestroy.
     */
    private final List<String> collectedIds = new ArrayList<>();
    private CountrySearcher countrySearcher;
    private MoreCountryAdapter countryAdapter;
    private View emptyView;
    // forward line click
    private final CitySelectListener lineClickListener = (country, city) -> onLineSelected(country, city);
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener toolbarClickListener = v -> onToolbarClick(v);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_more_line;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes the layout below the status bar so the toolbar views do not sit under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.bottomLayout);
        countrySearcher = new CountrySearcher();
        binding.backImage.setOnClickListener(toolbarClickListener);
        binding.topLayout.setOnClickListener(toolbarClickListener);
        // Favourites are copied in before the first filter runs, so the first list already knows
        // which countries are collected.
        if (ObjectUtils.isNotEmpty(LineRepository.getInstance().getCountryCollect())) {
            collectedIds.addAll(LineRepository.getInstance().getCountryCollect());
        }
        countryAdapter = new MoreCountryAdapter(countryList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.setAdapter(countryAdapter);
        countryAdapter.setEditable(true);
        // Only these two child views report taps, which is why onItemChildClick checks just those
        // ids.
        countryAdapter.addChildClickViewIds(R.id.expand_image, R.id.collect_image);
        countryAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(layoutManager, adapter, view, position));
        countryAdapter.setCityListener(lineClickListener);
        binding.searchEdit.addTextChangedListener(new SimpleTextWatcher() {
            private void clearSearch() {
                filterCountries("");
            }

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Clearing the text restores the full list at once, while typed text only marks
                // the search icon as selected; the filter itself runs when a search is submitted.
                if (TextUtils.isEmpty(s.toString())) {
                    binding.searchImage.setSelected(false);
                    ThreadUtils.runOnUiThread(() -> clearSearch());
                } else {
                    binding.searchImage.setSelected(true);
                }
            }
        });
        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        initEmptyView();
        ThreadUtils.runOnUiThread(() -> showAllLines());
    }

    /**
     * The searcher is handed countryList itself and the same list is then given to the adapter, so
     * results are read back from that shared list; an empty result shows the inflated empty view.
     */
    private void filterCountries(String key) {
        countrySearcher.searchCountries(collectedIds, countryList, key);
        countryAdapter.setList(countryList);
        if (ObjectUtils.isEmpty(countryList)) {
            countryAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * Handles the expand and collect icons of a country row; both are ignored if the same view was
     * tapped within the last 1000 ms.
     */
    private void onItemChildClick(LinearLayoutManager layoutManager, BaseQuickAdapter adapter, View view, int position) {
        if (!DebouncingUtils.isValid(view, 1000)) {
            return;
        }
        // Used only as the analytics label, falling back to an empty string when there is no item
        // at that position.
        String country = ObjectUtils.isEmpty(countryAdapter.getItem(position)) ? "" : countryAdapter.getItem(position).getCountry();
        if (view.getId() == R.id.expand_image) {
            // In switch mode the row does not expand: the country goes straight back to the dialog
            // on the "country_switch" bus and this page closes.
            if (ObjectUtils.isNotEmpty(LineRepository.switchMode)) {
                BusUtils.post("country_switch", countryList.get(position));
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
                finish();
            } else {
                boolean expanded = countryList.get(position).isSelect();
                countryList.get(position).setSelect(!expanded);
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                int lastItem = layoutManager.findLastVisibleItemPosition();
                // Only when expanding a row at or just above the last visible one, e.g. first
                // visible 3, last visible 10, tapped 9: 9 >= 9, so row 5 is scrolled to the top,
                // lifting the list by two rows so the opened cities show.
                if (!expanded && position >= lastItem - 1) {  // 展开的是可见区域底部的项时，向下滚动使其可见
                    SnapTopScroller snapTopScroller = new SnapTopScroller(mActivity);
                    snapTopScroller.setTargetPosition(firstItem + 2);
                    layoutManager.startSmoothScroll(snapTopScroller);
                }
                // Rebinding only this row is enough because the order of the list does not change.
                countryAdapter.notifyItemChanged(position);
            }
        } else if (view.getId() == R.id.collect_image) {
            // The event name is chosen from the state before the toggle, so "collect_cancel" means
            // the country was a favourite.
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_country", country, countryList.get(position).isCollect() ? "collect_cancel" : "collect_add");
            if (countryList.get(position).isCollect()) {
                countryList.get(position).setCollect(false);
                countryList.get(position).setAddTime(0);
                collectedIds.remove(countryList.get(position).getCountryId());
            } else {
                countryList.get(position).setCollect(true);
                // The time is stored in whole seconds; removing a favourite resets it to 0.
                countryList.get(position).setAddTime((int) (com.blankj.utilcode.util.TimeUtils.getNowMills() / 1000));
                collectedIds.add(countryList.get(position).getCountryId());
                // A newly collected country is scrolled to, on the assumption that the sort below
                // moves it up.
                binding.listView.smoothScrollToPosition(0);
            }
            // 重新排序，置顶或置底
            Collections.sort(countryList);
            // A full refresh is needed because sorting can move any row to a new position.
            countryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Consumes only the keyboard's search action, returning false for any other action so the
     * default handling still applies.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                submitSearch();
                return true;
            default:
                return false;
        }
    }

    private void showAllLines() {
        filterCountries("");
    }

    private void onLineSelected(CountryBean country, CityBean city) {
        // The synthetic "smart" city, which LineDialogFragment adds with the id "smart", is named
        // after its country instead of a city.
        String name = "smart".equals(city.getCityId()) ? country.getCountry() : city.getCity();
        SpeedLineBean bean = new SpeedLineBean(name, city.getLines(), country.getNationalFlag(),
                country.getCountryId(), city.getCityId(), "all_line", city.getIsVip());
        // While connected, the switch dialog takes over and this page stays open; otherwise the
        // line is posted and the page closes.
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            GoCode.showSwitchSpeedDialog(mActivity, bean);
        } else {
            BusUtils.post("country_line", bean);
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
            finish();
        }
    }

    private void onToolbarClick(View v) {
        // Only top_layout and back_image use this listener, so any other id throws.
        switch (v.getId()) {
            case R.id.top_layout:
                finish();
                break;
            case R.id.back_image:
                // The search icon is selected only while the box holds text, so an empty box makes
                // this tap do nothing.
                if (binding.searchImage.isSelected()) {
                    // submit search
                    submitSearch();
                }
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void searchLines() {
        filterCountries(binding.searchEdit.getText().toString().trim());
    }

    /**
     * Hides the keyboard, logs the raw text as typed, then filters on the trimmed text via
     * searchLines.
     */
    private void submitSearch() { // 执行搜索
        com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(this);
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "search_key", binding.searchEdit.getText().toString(), "search_line");
        ThreadUtils.runOnUiThread(() -> searchLines());
    }

    private void initEmptyView() {
        // Inflated once with no parent and reused each time a filter comes back empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_line_layout, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // save collect countries
        LineRepository.getInstance().saveCountryCollect(collectedIds);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MoreLineActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Scrolls the RecyclerView target item to the top
     */
    public static class SnapTopScroller extends LinearSmoothScroller {
        /**
         * Smooth scroller used by the expand handler to bring its target row to the top of the
         * list.
         */
        SnapTopScroller(Context context) {
            super(context);
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Milliseconds per pixel scale with screen density: at 480 dpi this is 150/480 =
            // 0.3125 ms, so 1000 px takes about 312 ms.
            return 150f / displayMetrics.densityDpi;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            // SNAP_TO_START aligns the target item to the start.
            return SNAP_TO_START;
        }

        @Override
        protected int getVerticalSnapPreference() {
            // The target row is aligned to the top edge of the list.
            return SNAP_TO_START;
        }
    }
}
