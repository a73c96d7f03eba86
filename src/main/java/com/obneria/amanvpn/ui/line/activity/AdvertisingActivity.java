/*
 * Lists reward items that let the user watch a rewarded ad, and shows the remaining VIP time as a
 * day, hour and minute countdown. Tapping an item's preview button shows a loaded ad at once, or
 * sets waitingForAd so that the load callback shows it, while a 10-second timer ends the wait.
 * When the ad reports an earned reward, the claim goes to AccountViewModel2. Its rewardData result
 * triggers a reload of reward and user info, which refreshUi turns into the list, progress bar and
 * countdown. After an ad is dismissed, the next one is preloaded.
 */
package com.obneria.amanvpn.ui.line.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.RewardInfoBean;
import com.obneria.amanvpn.bean.RewardsBean;
import com.obneria.amanvpn.databinding.ActivityAdvertisingBindingImpl;
import com.obneria.amanvpn.ui.mine.adapter.AdvertisingAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

public class AdvertisingActivity extends BaseActivity<ActivityAdvertisingBindingImpl> {
    private AdvertisingAdapter adapter;
    private RewardedAd rewardedAd;
    /**
     * True while a tap waits for an ad; onAdLoaded shows the ad only when this is set, and
     * dismissal or the load timeout clears it.
     */
    private boolean waitingForAd;
    /**
     * Taken from the item with id 3 in refreshUi and compared with each tapped item's getNumber to
     * decide whether another ad may be watched.
     */
    private int watchedCount;
    /**
     * VIP time in seconds from the user data, passed as-is to startCountDown.
     */
    private long remainingTime;
    private CountDownTimer rewardTimer,loadTimeoutTimer;
    private RewardInfoBean selectedAd;
    /**
     * Starts at 12 until refreshUi replaces it with the id-3 item's number; it is also the
     * progress bar's maximum.
     */
    private int maxAdCount = 12;
    private final AccountViewModel2 viewModel;

    public AdvertisingActivity() {
        viewModel = new AccountViewModel2();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_advertising;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AdvertisingActivity.class);
        activity.startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView(Bundle savedInstanceState) {

        // The initialization callback is empty, so the ad load at the end of initView does not
        // wait for initialization to finish.
        MobileAds.initialize(this, initializationStatus -> {
        });
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.headerLayout);
        binding.backView.setOnClickListener(clickListener);
        binding.linkText.setOnClickListener(clickListener);
        binding.priceText.setSelected(true);
        viewModel.rewardsData.observe(this, this::refreshUi);
        // The payload is ignored; any emission is treated as a completed claim and leads to a full
        // reload through addRewardTime.
        viewModel.rewardData.observe(this, result -> addRewardTime());
        viewModel.loadRewardInfo();


        adapter = new AdvertisingAdapter(new ArrayList<>());
        binding.listView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.listView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.previewButton);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> handleItemChildClick(quickAdapter, view, position));


        waitingForAd = false;

        loadRewardedAd();
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Ignores repeat taps on the same view that come within one second.
        if (!DebouncingUtils.isValid(view, 1000L)) {
            return;
        }

        if (view.getId() == R.id.previewButton) {
            selectedAd = this.adapter.getItem(position);
            // Example: with watchedCount 4 and an item number of 12 the ad is offered; at 12 the
            // limit toast is shown instead.
            if (watchedCount < selectedAd.getNumber()) {
                ReportMgr.getInstance().reportInstallOperate("ad_" + selectedAd.getId(), "", "");

                startProgressDialog(true);
                // Started before showRewardedAd, which cancels it at once if an ad is already
                // loaded; otherwise it bounds the wait for a load to 10 seconds.
                startLoadTimeout(10L);
                waitingForAd = true;

                // Show the ad now, or load it and show it once loaded.
                showRewardedAd();
            } else {
                ToastUtils.showShort(getResources().getString(R.string.tv_time_limit));
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            handleViewClick(v);
        }
    };

    private void hideHintText() {
        binding.hintText.setVisibility(View.GONE);
    }

    private void handleViewClick(View v) {

        if (!DebouncingUtils.isValid(v, 1000L)) {
            return;
        }

        switch (v.getId()) {
            case R.id.linkText:
                binding.hintText.setVisibility(View.VISIBLE);
                // The hint stays visible for three seconds and is then hidden again.
                ThreadUtils.runOnUiThreadDelayed(() -> hideHintText(),3000L);
                break;
            case R.id.backView:
                finish();
                break;
            default:
                break;
        }
    }

    private void onRewardEarned(RewardItem reward) {

        // selectedAd was set by the tap that showed this ad, so both the report and the claim use
        // that item's id.
        ReportMgr.getInstance().reportInstallOperate("ad_" + selectedAd.getId() + "_success", "", "");

        viewModel.claimRewardVideo(selectedAd.getId() + "", "1");
    }


    private void loadRewardedAd() {
        // Skips the request while an ad is held, so repeated calls don't replace an ad that is
        // already loaded.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    stopProgressDialog();
                    if (loadTimeoutTimer != null) {
                        loadTimeoutTimer.cancel();
                    }

                    rewardedAd = null;
                    LogUtils.d(loadAdError.getMessage(),loadAdError.getCode());
                    // No-fill errors stay silent; other errors show a toast, and two message
                    // patterns are mapped to the server-connection string instead of the raw
                    // message.
                    if (loadAdError.getCode() != AdRequest.ERROR_CODE_NO_FILL) {
                        if (loadAdError.getMessage().contains("http://=")) {
                            ToastUtils.showShort(getResources().getString(R.string.tv_ad_google_not_connect_server));
                        } else if (loadAdError.getMessage().contains("JavascriptEngine")) {
                            ToastUtils.showShort(getResources().getString(R.string.tv_ad_google_not_connect_server));
                        } else {
                            ToastUtils.showLong(loadAdError.getMessage());
                        }
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                    LogUtils.d("onAdLoaded");

                    // Shows the ad only when a tap is waiting; a preload that finishes with no
                    // pending tap is kept for the next tap.
                    if (waitingForAd) {
                        showRewardedAd();
                    }
                }
            };
            RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", adRequest, adLoadCallback);
        }
    }

    private void showRewardedAd() {
        if (rewardedAd != null) {
            if (loadTimeoutTimer != null) {
                loadTimeoutTimer.cancel();
            }
            stopProgressDialog();
            // The callback is attached before show so that dismissal and show failures are
            // reported for this ad.
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Dropping the used ad and reloading at once lets the next tap show an ad
                    // without waiting.
                    rewardedAd = null;
                    LogUtils.d("onAdDismissedFullScreenContent");
                    waitingForAd = false;
                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    LogUtils.d("onAdFailedToShowFullScreenContent");
                    ReportMgr.getInstance().reportInstallOperate("ad_error_" + adError.getCode(), "", "");
                    // Only clears the ad; the next tap reaches loadRewardedAd through
                    // showRewardedAd, because rewardedAd is now null.
                    rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    LogUtils.d("onAdShowedFullScreenContent");
                }
            });
            OnUserEarnedRewardListener rewardListener = reward -> onRewardEarned(reward);
            rewardedAd.show(mActivity, rewardListener);
        } else {
            // With no ad held, this starts a load, and its onAdLoaded shows the ad because the
            // caller has already set waitingForAd.
            loadRewardedAd();
        }

    }

    private void startLoadTimeout(long timeout) {
        if (loadTimeoutTimer != null) {
            loadTimeoutTimer.cancel();
        }
        // The timeout is in seconds, so 10 gives 10000 ms; ticks do nothing and only onFinish
        // matters.
        loadTimeoutTimer = new CountDownTimer(timeout * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            // Reached only if nothing cancelled the timer first. Clearing waitingForAd stops a
            // late onAdLoaded from showing the ad after the user was told it wasn't ready.
            public void onFinish() {
                stopProgressDialog();
                waitingForAd = false;
                rewardedAd = null;
                ToastUtils.showShort(R.string.tv_reward);
                ReportMgr.getInstance().reportInstallOperate("ad_not_ready", "", "");
                LogUtils.d("The rewarded ad wasn't ready yet.");
            }
        };
        loadTimeoutTimer.start();
    }


    private void startCountDown(long seconds) {
        // The new timer replaces the field; addRewardTime cancels the running one before the
        // reload that leads back here.
        rewardTimer = new CountDownTimer(seconds*1000L, 1000L) {

            @SuppressLint({"DefaultLocale", "StringFormatMatches"})
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 90061 seconds left gives d = 1, h = 3661 / 3600 = 1 and m = 61 / 60 =
                // 1; leftover seconds are never shown.
                long remainingSecond = millisUntilFinished / 1000;
                int d = (int) (remainingSecond / 86400);
                int h = (int) (remainingSecond % 86400 / 3600);
                int m = (int) (remainingSecond % 3600 / 60);

                if (d > 0) {
                    binding.balanceText.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.balanceText.setText(d + "");
                } else {
                    binding.balanceText.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                }

                if (h > 0) {
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.statusText.setVisibility(View.VISIBLE);
                    binding.timeText.setText(h + "");
                } else {
                    binding.timeText.setVisibility(View.GONE);
                    binding.statusText.setVisibility(View.GONE);
                }

                // Below one minute the text shows "00"; minutes 1 to 9 show as a single digit.
                if (m > 0) {
                    binding.ruleText.setText(m + "");
                } else {
                    binding.ruleText.setText("00");
                }
            }

            @Override
            public void onFinish() {

                binding.balanceText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.ruleText.setText("00");
            }

        }.start();
    }

    private void refreshUi(RewardsBean rewards) {

        adapter.setList(rewards.getInfo());
        for (RewardInfoBean item : rewards.getInfo()) {
            // Only the item with id 3 sets the watched count and the limit; if no item has that
            // id, the previous values remain.
            if (item.getId() == 3) {
                watchedCount = item.getReadNum();
                maxAdCount = item.getNumber();
            }
        }
        remainingTime = rewards.getUser().getVipTime();

        // Markers light up at 2 and 5 watched and at the full count; the last two need an exact
        // match with maxAdCount.
        binding.footerText.setSelected(watchedCount >= 2);
        binding.amountText.setSelected(watchedCount >= 5);
        binding.noteText.setSelected(watchedCount == maxAdCount);
        binding.tipText.setSelected(watchedCount == maxAdCount);

        binding.progressBar.setMax(maxAdCount);
        binding.progressBar.setProgress(watchedCount);

        // The countdown starts only above 60 seconds. Exactly 0 shows "00" minutes, and values
        // from 1 to 60 or below 0 leave the display as it was.
        if (remainingTime > 60) {
            startCountDown(remainingTime);
        } else if (remainingTime == 0) {
            binding.ruleText.setText("00");
        }
    }

    private void addRewardTime() {
        // Cancelling here keeps the old countdown from running alongside the new one that
        // refreshUi starts after the reload.
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }

        // Reloads the list so each item's state follows the new watched count, and the user.
        viewModel.loadRewardInfo();
        viewModel.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled so that their callbacks don't update views or state after the
        // activity is destroyed.
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }

        if (loadTimeoutTimer != null) {
            loadTimeoutTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The selected state is applied again on every resume, just as initView does.
        binding.priceText.setSelected(true);
    }
}
