/*
 * Shows the game lines as a list and turns the tapped game into a SpeedLineBean for the
 * connection. The adapter is built over the games list, so a click position indexes straight into
 * it. When the proxy is connected, a switch dialog asks the user first; otherwise the line is
 * posted on the "country_line" bus tag and both this screen and the line hub are closed.
 */
package com.obneria.amanvpn.ui.line.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.GameLineBean;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityGameLineBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.ui.line.adapter.GameLineAdapter;
import com.hqy.libs.ProxyState;

import java.util.ArrayList;
import java.util.List;

/**
 * Game lines from the stored game line file, one row per game server; a tap picks it.
 */
public class GameLineActivity extends BaseActivity<ActivityGameLineBinding> {
    /**
     * Backing list of the adapter; it must stay the same list object, because onGameSelected reads
     * the tapped row from it by position.
     */
    private final List<GameLineBean> games = new ArrayList<>();
    private GameLineAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_game_line;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Pushes the title bar below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getString(R.string.tv_line_gaming));
        binding.titleView.backButton.setOnClickListener(v -> finish());
        adapter = new GameLineAdapter(games);
        binding.listView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.listView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> onGameSelected(games.get(position)));
        // Fills the list from the stored game line file after the views are set up.
        ThreadUtils.runOnUiThread(() -> adapter.setList(AppDataUtils.getGameLines()));
    }

    private void onGameSelected(GameLineBean game) {
        // The country id is empty, the source tag is "game_line", and the last argument is 0,
        // where LineActivity passes the city's isVip value.
        SpeedLineBean line = new SpeedLineBean(game.getCity(), game.getLines(), game.getImg(), "",
                game.getCityId(), "game_line", 0);
        // While connected, switching needs the dialog's confirmation; the line is not posted
        // directly.
        if (LineRepository.proxyState == ProxyState.CONNECTED) {
            GoCode.showSwitchSpeedDialog(mActivity, line);
        } else {
            BusUtils.post("country_line", line);
            FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
            // The line hub is closed as well, so the user goes back past both screens to the one
            // that receives the line.
            ActivityUtils.finishActivity(LineActivity.class);
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, GameLineActivity.class);
        context.startActivity(intent);
    }
}
