/*
 * Shows the user's coupons in three swipeable tabs and opens a coupon-code dialog. initView builds
 * one CouponListFragment per tab, passing "1", "2" and "3", hands them to CouponPagerAdapter and
 * links the pager to the tab strip. The adapter serves each page and its title from the activity's
 * fragments list and titles array by the same index.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityCouponBinding;
import com.obneria.amanvpn.coupon.CouponListFragment;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;

import java.util.ArrayList;

public class CouponActivity extends BaseActivity<ActivityCouponBinding> {

    /**
     * Order must match titles: index 0 pairs with "Unused", 1 with "Used" and 2 with "Expired".
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CouponPagerAdapter pagerAdapter;
    /**
     * getPageTitle indexes this array by position, so a fragment added without a matching title
     * would throw ArrayIndexOutOfBoundsException.
     */
    private final String[] titles = {"Unused", "Used", "Expired"};

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Tapping the title text, not a separate button, logs the CDKey click and shows the coupon
     * dialog.
     */
    private void onCdKeyClick(View v) {
        FirebaseEventLogger.logEvent2(mActivity, "click_type", "Coupon_CDKey", "CDKey_clicks");
        GoCode.showCouponDialog(mActivity);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CouponActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.headerLayout);

        binding.icon.setOnClickListener(this::onBackClick);
        binding.titleText.setOnClickListener(this::onCdKeyClick);
        // Fragments are created once here and kept in the list, so getItem returns these same
        // instances for the life of the activity.
        fragments.add(CouponListFragment.newInstance("1"));
        fragments.add(CouponListFragment.newInstance("2"));
        fragments.add(CouponListFragment.newInstance("3"));
        pagerAdapter = new CouponPagerAdapter(getSupportFragmentManager());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setId(binding.viewPager.getId());
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    private class CouponPagerAdapter extends FragmentPagerAdapter {
        public CouponPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Pages are kept alive; nothing is destroyed when swiping away.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
