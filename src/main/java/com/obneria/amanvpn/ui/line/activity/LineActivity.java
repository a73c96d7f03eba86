package com.obneria.amanvpn.ui.line.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.a_2;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.w;
import com.liaoinstan.springview.widget.SpringView;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineMgr;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.CityBean;
import com.obneria.amanvpn.bean.CountryBean;
import com.obneria.amanvpn.bean.MineBean;
import com.obneria.amanvpn.bean.MyIpBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.RefreshListBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.RandomUtils;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.main.activity.MoreLineActivity;
import com.obneria.amanvpn.ui.main.adapter.MineAdapter;
import com.obneria.amanvpn.view.TimeProgressHeader;
import com.hqy.libs.ProxyState;

import java.util.ArrayList;
import java.util.List;

/**
 * Line hub: an automatic pick from the recommended countries, and the entries to all lines, the
 * video, game and P2P lines and the search. Pulling the list down checks for newer line files.
 * All lines replaces the hub, since that list closes only itself after a pick.
 */
public class LineActivity extends BaseActivity<RefreshListBinding> {
    private static final int AUTO = 1;
    private static final int ALL = 2;
    private static final int VIDEO = 3;
    private static final int GAME = 4;
    private static final int P2P = 5;
    private static final int SEARCH = 6;

    private final List<MineBean> entries = new ArrayList<>();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        e_2.a(binding.titleView.rootView);
        binding.titleView.titleText.setText(getString(R.string.tv_speed_select_line));
        binding.titleView.backButton.setOnClickListener(v -> finish());

        entries.add(new MineBean(AUTO, 2131623958, getString(R.string.tv_quick_one)));
        entries.add(new MineBean(ALL, 2131623958, getString(R.string.tv_line_all)));
        entries.add(new MineBean(VIDEO, 2131623958, getString(R.string.tv_line_streaming)));
        entries.add(new MineBean(GAME, 2131623958, getString(R.string.tv_line_gaming)));
        entries.add(new MineBean(P2P, 2131623958, getString(R.string.tv_line_p2p)));
        entries.add(new MineBean(SEARCH, 2131623958, getString(R.string.enter_location)));
        MineAdapter adapter = new MineAdapter(entries);
        binding.listView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> openEntry(entries.get(position).getId()));

        binding.refreshView.setType(SpringView.j.FOLLOW);
        binding.refreshView.setListener(new SpringView.i_2() {
            @Override
            public void a() {
                LineMgr.getInstance().checkLineUpdates(true);
                binding.refreshView.B();
            }

            @Override
            public void b() {
            }
        });
        binding.refreshView.setHeader(new TimeProgressHeader(this));
    }

    private void openEntry(int id) {
        switch (id) {
            case AUTO:
                pickRecommended();
                break;
            case ALL:
                LineRepository.cachedP2pUrl = "";
                MoreLineActivity.start(mActivity);
                finish();
                break;
            case VIDEO:
                VideoLineActivity.start(mActivity);
                break;
            case GAME:
                GameLineActivity.start(mActivity);
                break;
            case P2P:
                P2pLineActivity.start(mActivity);
                break;
            case SEARCH:
                SearchLineActivity.start(mActivity);
                break;
        }
    }

    /**
     * Takes one of the countries the IP lookup recommends and its first city, as the main screen
     * does when no line is chosen.
     */
    private void pickRecommended() {
        MyIpBean myIp = AppPrefs.getInstance().getMyIp();
        if (w.b(myIp) || w.b(myIp.getCountryId()) || myIp.getCountryId().length == 0) {
            ToastHelper.showDarkToast(getString(R.string.tv_please_network));
            return;
        }
        CountryBean country = AppDataUtils.findCountryById(myIp.getCountryId()[RandomUtils.nextRandomInt(myIp.getCountryId().length)]);
        CityBean city = country.getCityList().get(0);
        String name = "smart".equals(city.getCityId()) ? country.getCountry() : city.getCity();
        SpeedLineBean line = new SpeedLineBean(name, city.getLines(), country.getNationalFlag(),
                country.getCountryId(), city.getCityId(), "all_line", city.getIsVip());
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            GoCode.showSwitchSpeedDialog(mActivity, line);
        } else {
            f_2.l("country_line", line);
            FirebaseEventLogger.logEvent2(a_2.h(), "line_city", "", "switch_line");
            finish();
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, LineActivity.class);
        activity.startActivity(intent);
    }
}
