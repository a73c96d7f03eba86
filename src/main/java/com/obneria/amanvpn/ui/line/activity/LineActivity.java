/*
 * Line picker that lists the countries from the stored line file, with favourites, in a
 * pull-to-refresh list. A header row offers quick connect, which picks one of three countries from
 * the IP lookup, and opens the video, game and P2P screens. Picking a city builds a SpeedLineBean:
 * while the proxy is connected a switch dialog appears, otherwise the line is posted on the
 * "country_line" bus tag and the screen closes. Favourite ids are kept in collectedIds and saved
 * in onDestroy. The screen registers on BusUtils from onCreate to onDestroy to receive new line
 * versions for the date in the header.
 */
package com.obneria.amanvpn.ui.line.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.callback.CitySelectListener;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.databinding.ActivityLineBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.CountrySearcher;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.RandomUtils;
import com.obneria.amanvpn.ui.main.adapter.MoreCountryAdapter;
import com.obneria.amanvpn.view.ArrowProgressHeader;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;
import com.obneria.amanvpn.ui.mine.activity.AdvertisingActivity;
import com.hqy.libs.ProxyState;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.AutoSizeCompat;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * Line hub: quick connect, the video, game and P2P lists, search, and all countries with
 * favourites; the countries come from the stored line file.
 */
public class LineActivity extends BaseActivity<ActivityLineBinding> implements CustomAdapt {

    /**
     * Has one header view, so an adapter position is one more than the data position;
     * notifyItemChanged relies on this.
     */
    private MoreCountryAdapter countryAdapter;
    private CountrySearcher sorter;
    /**
     * The adapter is built over this list, and child clicks index into it by data position.
     */
    private final List<CountryBean> countries = new ArrayList<>();
    /**
     * Country ids of the favourites; loaded in initView, changed by collect taps, and written back
     * in onDestroy.
     */
    private final List<String> collectedIds = new ArrayList<>();
    /**
     * emptyView is shown when no country is loaded; headerView holds the recommend buttons and the
     * date.
     */
    private View emptyView, headerView;
    private TextView dateView;
    /**
     * Given to the adapter, so a city picked inside an expanded country goes through the same
     * switchLine as a single-city tap.
     */
    private final CitySelectListener cityPickListener = (country, city) -> {
        switchLine(country, city);
    };
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClick;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);

        binding.titleView.tvTitle.setText(getResources().getString(R.string.tv_speed_select_line));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.cardView.setOnClickListener(clickListener);
        binding.lineLayout.setOnClickListener(clickListener);
        binding.titleView.rightButton.setOnClickListener(clickListener);
        sorter = new CountrySearcher();
        if (ObjectUtils.isNotEmpty(LineRepository.getInstance().getCountryCollect())) {
            // The ids are copied into this screen's own list, so the repository is only changed
            // when onDestroy saves them.
            collectedIds.addAll(LineRepository.getInstance().getCountryCollect());
        }
        // The member button is shown only when buying is switched on.
        binding.titleView.rightButton.setVisibility(UserStore.getInstance().isBuySwitch() ? View.VISIBLE : View.GONE);

        countryAdapter = new MoreCountryAdapter(countries);
        countryAdapter.setEditable(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLine.setLayoutManager(layoutManager);
        binding.rvLine.setAdapter(countryAdapter);
        // Only taps on these two child views reach onItemChildClick.
        countryAdapter.addChildClickViewIds(R.id.expand_image, R.id.collect_image);
        countryAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemChildClick(layoutManager, adapter, view, position));
        countryAdapter.setCityListener(cityPickListener);
        //刷新
        binding.springView.setType(SpringView.Type.FOLLOW);
        binding.springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onLoadmore() {

            }

            @Override
            public void onRefresh() {
                //刷新
                // Newer line files are fetched in the background; the list shows the stored one.
                LineMgr.getInstance().checkLineUpdates(false);
                // The list reloads from the stored file at once, so a newer file shows on a later
                // refresh or load.
                onCountriesLoaded();
                // Ends the pull animation after 200 ms.
                binding.springView.onFinishFreshAndLoadDelay(200);

                if (ObjectUtils.isNotEmpty(dateView)) {
                    // The line version is in seconds, so it is multiplied by 1000 to get
                    // milliseconds.
                    dateView.setText(TimeUtils.millis2String(LineMgr.getInstance().getLineVersion() * 1000L, "yyyy-MM-dd"));
                }
            }
        });
        binding.springView.setHeader(new ArrowProgressHeader(this));
        createEmptyView();
        // The header must exist before it is added and before any refreshTime event arrives,
        // because it sets dateView.
        createHeaderView();
        countryAdapter.addHeaderView(headerView);
        // First fill of the list, after the header is in place.
        ThreadUtils.runOnUiThread(this::onCountriesLoaded);
    }

    private void createEmptyView() {
        // Inflated without a parent, since the adapter attaches it when the list is empty.
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_line_layout, null, false);
    }

    private void createHeaderView() {
        // rvLine is passed only for layout parameters; attach is false because addHeaderView adds
        // the view.
        headerView = getLayoutInflater().inflate(R.layout.item_head_line, binding.rvLine, false);
        headerView.findViewById(R.id.tv_recommend_auto).setOnClickListener(clickListener);
        headerView.findViewById(R.id.tv_recommend_video).setOnClickListener(clickListener);
        headerView.findViewById(R.id.tv_recommend_game).setOnClickListener(clickListener);
        headerView.findViewById(R.id.tv_recommend_p2p).setOnClickListener(clickListener);
        dateView = headerView.findViewById(R.id.date);
        dateView.setText(TimeUtils.millis2String(LineMgr.getInstance().getLineVersion() * 1000L, "yyyy-MM-dd"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes after super.onCreate, and onDestroy removes it, so refreshTime is
        // called only while this screen exists.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
        // Favourites are saved only here, so every change made on this screen is written when it
        // closes.
        LineRepository.getInstance().saveCountryCollect(collectedIds);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LineActivity.class);
        context.startActivity(intent);
    }

    private void switchLine(CountryBean country, CityBean city) {
        // For the "smart" city the country's name is shown instead of the city's, e.g. Germany
        // rather than a city name.
        String cityName = "smart".equals(city.getCityId())?country.getCountry():city.getCity();
        // The source tag "all_line" and the city's isVip value go with the line.
        SpeedLineBean speedLineBean = new SpeedLineBean(cityName, city.getLines(), country.getNationalFlag(), country.getCountryId(), city.getCityId(), "all_line", city.getIsVip());
        // While connected the dialog asks first; otherwise the line is posted and the screen
        // closes.
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            GoCode.showSwitchSpeedDialog(mActivity, speedLineBean);
        } else {
            BusUtils.post("country_line", speedLineBean);
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
            finish();
        }
    }

    @Override
    public float getSizeInDp() {
        // AutoSize scales this screen as if it were 812 dp tall, since isBaseOnWidth is false.
        return 812;
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public Resources getResources() {
        // The density is adapted only on the main thread; other threads get the resources
        // unchanged.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            AutoSizeCompat.autoConvertDensity(super.getResources(), getSizeInDp(), isBaseOnWidth());
        }
        return super.getResources();
    }

    private void openLine(String fromSrc, String source) {
        ReportMgr.getInstance().reportInstallOperate(fromSrc, "", "");
        // Any other source is reported but opens nothing.
        switch (fromSrc) {
            case "video_line":
                VideoLineActivity.start(mActivity);
                break;
            case "game_line":
                GameLineActivity.start(mActivity);
                break;
            case "P2P_line":
                P2pLineActivity.start(mActivity);
                break;
        }
    }

    /** Fills the list from the stored line file, favourites marked. */
    private void onCountriesLoaded() {
        // An empty query makes the searcher return every country, with the favourites in
        // collectedIds marked.
        countryAdapter.setList(sorter.searchCountries(collectedIds, countries, ""));
        if (ObjectUtils.isEmpty(countries)) {
            // The empty view is attached only from here, so it appears only after a load finds no
            // countries.
            countryAdapter.setEmptyView(emptyView);
        }
    }

    private void onItemChildClick(LinearLayoutManager layoutManager, BaseQuickAdapter adapter, View view, int position) {
        // Taps on the same view within one second are ignored.
        if (!DebouncingUtils.isValid(view, 1000L))
            return;
        // The name is "" when no item exists at the position; it is only used for the collect
        // event.
        String countryName = ObjectUtils.isEmpty(countryAdapter.getItem(position)) ? "" : countryAdapter.getItem(position).getCountry();
        if (view.getId() == R.id.expand_image) {
            // In pick-country mode (switchMode set), tapping a country only posts it on
            // "country_switch" and closes the screen, with no city handling.
            if (ObjectUtils.isNotEmpty(LineRepository.switchMode)) {
                BusUtils.post("country_switch", countries.get(position));
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
                finish();
            } else {
                // A country with one city switches at once; with more cities, the tap expands or
                // collapses the city list.
                if (countryAdapter.getItem(position).getCityList().size() == 1) {
                    //单节点切换线路
                    if (ObjectUtils.isNotEmpty(UserStore.getInstance().getUser())) {
                        if (ObjectUtils.isNotEmpty(AppPrefs.getInstance().getConfig())) {
                            // Here vipTime is in seconds, so it is compared with the current time
                            // divided by 1000. The gate applies only when the single city is
                            // VIP-only and payment or the video switch is on (this build has no
                            // white-list line config).
                            if (UserStore.getInstance().getUser().getVipTime() < TimeUtils.getNowMills() / 1000 && (UserStore.getInstance().isBuySwitch() || AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) && countryAdapter.getItem(position).getCityList().get(0).getIsVip() == 1) {
                                // The outer condition needs at least one switch on, so exactly one
                                // of these three branches returns: buy only opens MemberActivity,
                                // video only opens AdvertisingActivity, and both open the VIP tips
                                // dialog.
                                if (UserStore.getInstance().isBuySwitch() && !AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
                                    MemberActivity.start(ActivityUtils.getTopActivity());
                                    return;
                                }
                                if (!UserStore.getInstance().isBuySwitch() && AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
                                    //广告唤端
                                    AdvertisingActivity.start(ActivityUtils.getTopActivity());
                                    return;
                                }
                                if (UserStore.getInstance().isBuySwitch() && AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")) {
                                    GoCode.goVipTipsDialog((FragmentActivity) ActivityUtils.getTopActivity());
                                    return;
                                }
                            }
                        }
                    }
                    // The line is switched when the user info or app config is absent, or when the
                    // VIP gate does not apply.
                    // The city id is set before the event is posted, so listeners of
                    // "country_switch" already see the new city.
                    LineRepository.selectedCityId = countryAdapter.getItem(position).getCityList().get(0).getCityId();
                    // postValue hands the country to the main thread, so observers receive it
                    // after this method returns.
                    LiveDataBus.get().with("country_switch").postValue(countryAdapter.getItem(position));

                    switchLine(countryAdapter.getItem(position), countryAdapter.getItem(position).getCityList().get(0));
                } else {
                    //切换菜单
                    boolean isSelect = countries.get(position).isSelect();
                    // Flips the expanded state kept on the country itself.
                    countries.get(position).setSelect(!isSelect);
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Opening a row near the bottom scrolls the list up. Example: visible rows 3
                    // to 10 and data position 8 give 9 >= 9, so row 5 is moved to the top.
                    if (!isSelect && position + 1 >= (lastVisibleItem - 1)) {
                        LineSmoothScroller smoothScroller = new LineSmoothScroller(mActivity);
                        smoothScroller.setTargetPosition(firstVisibleItem + 2);//要滑到屏幕的指定项
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                    // +1 skips the header row.
                    countryAdapter.notifyItemChanged(position+1);
                }
            }
        } else if (view.getId() == R.id.collect_image) {
            //收藏
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_country", countryName,
                    countries.get(position).isCollect() ? "collect_cancel" : "collect_add");
            // A tap flips the favourite; the add time is in seconds and is reset to 0 when the
            // favourite is removed.
            if (countries.get(position).isCollect()) {
                countries.get(position).setCollect(false);
                countries.get(position).setAddTime(0);
                // collectedIds holds Strings, so this calls remove(Object) and deletes the first
                // matching id.
                collectedIds.remove(countries.get(position).getCountryId());
            } else {
                countries.get(position).setCollect(true);
                countries.get(position).setAddTime((int) (TimeUtils.getNowMills() / 1000));
                collectedIds.add(countries.get(position).getCountryId());
                binding.rvLine.smoothScrollToPosition(0);
            }
            // Sorting reorders the list in place by CountryBean's natural order, and the full
            // notify is needed because any row may move.
            Collections.sort(countries);
            countryAdapter.notifyDataSetChanged();
        }
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View view) {
        if (!DebouncingUtils.isValid(view, 1000L))
            return;
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.tv_recommend_auto:
                // The recommended countries are the IP lookup's, as the main screen's first
                // connect uses them; the array must hold three.
                CountryBean bean = AppDataUtils.findCountryById(AppPrefs.getInstance().getMyIp().getCountryId()[RandomUtils.nextRandomInt(3)]);
                // No country for that id, e.g. when the IP lookup has not filled it, so a network
                // hint is shown instead of connecting.
                if (bean == null) {
                    ToastUtils.showShort(getString(R.string.tv_please_network));
                    return;
                }
                // Quick connect always uses the country's first city.
                switchLine(bean, bean.getCityList().get(0));
                break;
            case R.id.tv_recommend_video:
                openLine("video_line", "share_video");
                break;
            case R.id.tv_recommend_game:
                openLine("game_line", "share_game");
                break;
            case R.id.tv_recommend_p2p:
                openLine("P2P_line", "share_p2p");
                break;
            case R.id.card_view:
                SearchLineActivity.start(mActivity);
                break;
            case R.id.right_button:
                MemberActivity.start(this);
                break;
            case R.id.line_layout:
                // The layout hides itself when tapped.
                binding.lineLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The line version is in seconds. The header must already be created, because dateView is set
     * in createHeaderView.
     */
    @BusUtils.Bus(tag = "refresh_time", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshTime(long lineVersion) {
        dateView.setText(TimeUtils.millis2String(lineVersion * 1000L, "yyyy-MM-dd"));
    }

    /**
     * Scroller used when a row is expanded; it snaps the target row to the top edge.
     */
    public static class LineSmoothScroller extends LinearSmoothScroller {
        LineSmoothScroller(Context context) {
            super(context);
        }

        @Override
        protected int getVerticalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected int getHorizontalSnapPreference() {
            return LinearSmoothScroller.SNAP_TO_START;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // 150 ms per inch, slower than the platform default; e.g. at 480 dpi that is about
            // 0.31 ms per pixel, so 1000 px take about 312 ms.
            return 150f / displayMetrics.densityDpi;
        }
    }
}
