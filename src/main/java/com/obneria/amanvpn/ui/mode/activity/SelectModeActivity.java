/*
 * Switches the connection mode between smart and global. The mode is stored in LineRepository, and
 * updateMode keeps the two buttons, their indicators, the two-page pager and the edit row in step
 * with it. Choosing smart mode with no allowed packages saved opens EditAppActivity instead, and
 * that screen's speed_mode bus event later drives modeSwitch.
 */
package com.obneria.amanvpn.ui.mode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivitySelectModeBinding;
import com.obneria.amanvpn.page.AppListFragment;
import com.obneria.amanvpn.page.ImmersiveFragment;

import java.util.ArrayList;
import java.util.List;

public class SelectModeActivity extends BaseActivity<ActivitySelectModeBinding> {

    private final List<Fragment> fragments = new ArrayList<>();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onViewClick(v);

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_select_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.title_select_mode));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.smartButton.setOnClickListener(clickListener);
        binding.globalButton.setOnClickListener(clickListener);
        binding.editLayout.setOnClickListener(clickListener);

        binding.viewPager.setNoScroll(true);
        // Page order matters: updateMode shows index 0 for smart mode and index 1 for global mode.
        fragments.add(AppListFragment.newInstance());
        fragments.add(ImmersiveFragment.newInstance());
        ModePagerAdapter adapter = new ModePagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(adapter);

        // Restores the stored mode when the screen opens.
        updateMode(LineRepository.getInstance().isGlobal());
    }

    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.smart_button:
                String allowedPackages = AppPrefs.getInstance().getAllowedPackages();
                // With no allowed apps saved, smart mode is not selected; the user is sent to pick
                // apps first.
                if (ObjectUtils.isEmpty(allowedPackages)) {
                    EditAppActivity.start(mActivity);
                } else {
                    updateMode(false);
                }
                break;
            case R.id.global_button:
                updateMode(true);
                break;
            case R.id.edit_layout:
                EditAppActivity.start(mActivity);
                break;
        }
    }


    /**
     * Saves the mode, then mirrors it in the UI. Global selects the global button and indicator,
     * shows page 1 and hides the edit row; smart does the opposite and shows page 0.
     */
    private void updateMode(boolean global) {
        LineRepository.getInstance().setGlobal(global);
        binding.globalButton.setSelected(global);
        binding.smartButton.setSelected(!global);
        binding.globalIndicator.setSelected(global);
        binding.smartIndicator.setSelected(!global);
        binding.viewPager.setCurrentItem(global ? 1 : 0);
        binding.editLayout.setVisibility(global ? View.GONE : View.VISIBLE);
    }

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SelectModeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered from onStart until onDestroy, so modeSwitch can receive speed_mode events
        // posted while EditAppActivity is on top.
        BusUtils.register(this);
    }

    /**
     * Receives the flag EditAppActivity posts after each save: true when no app is allowed, false
     * otherwise.
     */
    @BusUtils.Bus(tag = "speed_mode")
    public void modeSwitch(boolean isGlobal) {
        updateMode(isGlobal);
    }

    /**
     * Serves the outer fragments list as pager pages, each with a blank title.
     */
    private class ModePagerAdapter extends FragmentPagerAdapter {

        public ModePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return "";
        }
    }
}
