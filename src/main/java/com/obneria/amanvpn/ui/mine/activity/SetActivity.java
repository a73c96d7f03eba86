/*
 * Settings screen: it sets up the shared title bar with a title, a back action and no right-hand
 * area, then makes three of its views open the account info, language and about screens. Each of
 * these three only starts the next screen and does not finish this one, so back returns here.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivitySetBinding;

/**
 * Settings: three rows opening the account, the language and the about screens.
 */
public class SetActivity extends BaseActivity<ActivitySetBinding> {

    /**
     * Uses the calling activity as the context and adds no extras or flags, so it needs a live
     * Activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SetActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Adds a top margin equal to the status bar height, so the title bar sits below the status
        // bar and is not covered by it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getString(R.string.tv_mine_set));
        binding.titleView.backButton.setOnClickListener(v -> finish());
        // GONE rather than INVISIBLE, so the hidden right area takes no space in the title bar.
        binding.titleView.rightArea.setVisibility(View.GONE);
        // The second layout opens account info, while the second primary text opens the about
        // screen; each starts from mActivity.
        binding.secondLayout.setOnClickListener(v -> AccountInfoActivity.start(mActivity));
        binding.firstPrimaryText.setOnClickListener(v -> LanguageActivity.start(mActivity));
        binding.secondPrimaryText.setOnClickListener(v -> AboutActivity.start(mActivity));
    }
}
