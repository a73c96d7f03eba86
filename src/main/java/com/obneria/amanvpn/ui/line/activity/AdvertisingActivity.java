package com.obneria.amanvpn.ui.line.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.PinkiePie;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.g0;
import com.blankj.utilcode.util.i0;
import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.u;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.AdBean;
import com.obneria.amanvpn.common.Analytics;
import com.obneria.amanvpn.common.RewardStore;
import com.obneria.amanvpn.data.source.AdRepository;
import com.obneria.amanvpn.databinding.AdvertisingBinding;
import com.obneria.amanvpn.feature.init.AppInitializer;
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

import java.util.List;

public class AdvertisingActivity extends BaseActivity<AdvertisingBinding> {
    private AdvertisingAdapter adapter;
    private RewardedAd rewardedAd;
    private boolean waitingForAd;
    private int watchedCount;
    private long remainingTime;
    private CountDownTimer rewardTimer,loadTimeoutTimer;
    private AdBean selectedAd;
    private int maxAdCount = 12;

    public AdvertisingActivity() {
        new AppInitializer();
    }

    @Override
    protected int getContentViewLayoutId() {
        return 2131492910;
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, AdvertisingActivity.class);
        activity.startActivity(intent);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView(Bundle savedInstanceState) {

        MobileAds.initialize(this, initializationStatus -> {
        });
        // The stored end time is compared in seconds, so the millisecond clock is divided by 1000.
        if (RewardStore.getInstance().getRewardEndTime() > i0.b() / 1000) {
            // For example, an end time 90 seconds past now leaves a remaining time of 90.
            long remainingTime = RewardStore.getInstance().getRewardEndTime() - i0.b() / 1000;
            RewardStore.getInstance().setRemainingTime(remainingTime);
        } else {
            // A past or equal end time gives zero rather than a negative remaining time.
            RewardStore.getInstance().setRemainingTime(0);
        }
        ImmersionBar immersionBar = ImmersionBar.f0(mActivity);
        immersionBar.a0(false);
        immersionBar.B();
        e_2.a(binding.titleBar);
        binding.btnBack.setOnClickListener(clickListener);
        binding.btnTips.setOnClickListener(clickListener);
        binding.tvMarquee.setSelected(true);
        List<AdBean> adList = AdRepository.getAdList(mActivity);


        adapter = new AdvertisingAdapter(adList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.btn_click);
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> handleItemChildClick(quickAdapter, view, position));


        waitingForAd = false;

        loadRewardedAd();
        refreshUi();
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // Ignores a repeat tap on the same view within 1000 ms.
        if (!i_2.b(view, 1000L)) {
            return;
        }

        if (view.getId() == R.id.btn_click) {
            selectedAd = this.adapter.getItem(position);
            // The per-item limit is checked against the one shared watched count, not a count per
            // item.
            if (RewardStore.getInstance().getWatchedCount() < selectedAd.getMaxNum()) {
                Analytics.getInstance().logEvent("ad_" + selectedAd.getId(), "", "");

                startProgressDialog(true);
                // Starts the 10-second timeout before the show attempt, so a slow load still ends
                // the progress dialog.
                startLoadTimeout(10L);
                // Set after the timeout is started; onAdLoaded reads this flag to show the ad as
                // soon as it arrives.
                waitingForAd = true;

                // Show the ad now, or load it and show it once loaded.
                showRewardedAd();
            } else {
                ToastUtils.y(getResources().getString(2131821243));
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

    private void hideCountdownView() {
        binding.layoutTips.setVisibility(View.GONE);
    }

    private void handleViewClick(View v) {

        if (!i_2.b(v, 1000L)) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_count_down:
                binding.layoutTips.setVisibility(View.VISIBLE);
                // Hides the tips again after 3000 ms.
                g0.i(() -> hideCountdownView(),3000L);
                break;
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    private void onRewardEarned(RewardItem reward) {

        Analytics.getInstance().logEvent("ad_" + selectedAd.getId() + "_success", "", "");

        // The count goes up before addRewardTime, which reads the new value to pick the bonus.
        RewardStore.getInstance().setWatchedCount(RewardStore.getInstance().getWatchedCount() + 1);

        addRewardTime();
    }


    private void loadRewardedAd() {
        if (rewardedAd == null) {
            new AdRequest.Builder().build();
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    stopProgressDialog();
                    if (loadTimeoutTimer != null) {
                        loadTimeoutTimer.cancel();
                    }

                    // Cleared so the next loadRewardedAd call requests a fresh ad.
                    rewardedAd = null;
                    u.j(loadAdError.getMessage(),loadAdError.getCode());
                    // A no-fill result shows no toast; other errors do.
                    if (loadAdError.getCode() != AdRequest.ERROR_CODE_NO_FILL) {
                        if (loadAdError.getMessage().contains("http://=")) {
                            ToastUtils.y(getResources().getString(2131821101));
                        } else if (loadAdError.getMessage().contains("JavascriptEngine")) {
                            ToastUtils.y(getResources().getString(2131821101));
                        } else {
                            ToastUtils.w(loadAdError.getMessage());
                        }
                    }
                }

                @Override
                public void onAdLoaded(@NonNull RewardedAd ad) {
                    rewardedAd = ad;
                    u.j("onAdLoaded");

                    // Shows only when a click is still waiting; a load started for prefetch just
                    // keeps the ad.
                    if (waitingForAd) {
                        showRewardedAd();
                    }
                }
            };
            PinkiePie.DianePie();
        }
    }

    private void showRewardedAd() {
        if (rewardedAd != null) {
            if (loadTimeoutTimer != null) {
                loadTimeoutTimer.cancel();
            }
            stopProgressDialog();
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // A rewarded ad shows only once, so the reference is dropped and a new one is
                    // loaded.
                    rewardedAd = null;
                    u.j("onAdDismissedFullScreenContent");
                    RewardStore.getInstance().setLastAdShowTime(i0.b());
                    waitingForAd = false;
                    loadRewardedAd();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    u.j("onAdFailedToShowFullScreenContent");
                    Analytics.getInstance().logEvent("ad_error_" + adError.getCode(), "", "");
                    rewardedAd = null;
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    u.j("onAdShowedFullScreenContent");
                }
            });
            Activity activityContext = mActivity;
            OnUserEarnedRewardListener rewardListener = reward -> onRewardEarned(reward);
            PinkiePie.DianePie();
        } else {
            // With no ad ready, a load is started; onAdLoaded shows it if waitingForAd is still
            // set.
            loadRewardedAd();
        }

    }

    private void startLoadTimeout(long timeout) {
        if (loadTimeoutTimer != null) {
            loadTimeoutTimer.cancel();
        }
        // The timeout is given in seconds; 10 becomes a 10000 ms timer.
        loadTimeoutTimer = new CountDownTimer(timeout * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                stopProgressDialog();
                waitingForAd = false;
                // Drops any ad that arrives late, so it cannot pop up after the user was told it
                // was not ready.
                rewardedAd = null;
                ToastUtils.x(2131821216);
                Analytics.getInstance().logEvent("ad_not_ready", "", "");
                u.j("The rewarded ad wasn't ready yet.");
            }
        };
        loadTimeoutTimer.start();
    }


    private void startCountDown(long seconds) {
        // Each new timer replaces the field; addRewardTime cancels the old one before refreshUi
        // starts another.
        rewardTimer = new CountDownTimer(seconds*1000L, 1000L) {

            @SuppressLint({"DefaultLocale", "StringFormatMatches"})
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 93784 seconds gives 1 day, 2 hours and 3 minutes; seconds are not
                // shown.
                long remainingSecond = millisUntilFinished / 1000;
                int d = (int) (remainingSecond / 86400);
                int h = (int) (remainingSecond % 86400 / 3600);
                int m = (int) (remainingSecond % 3600 / 60);

                if (d > 0) {
                    binding.tvDay.setVisibility(View.VISIBLE);
                    binding.tvDayUnit.setVisibility(View.VISIBLE);
                    binding.tvDay.setText(d + "");
                } else {
                    binding.tvDay.setVisibility(View.GONE);
                    binding.tvDayUnit.setVisibility(View.GONE);
                }

                if (h > 0) {
                    binding.tvHour.setVisibility(View.VISIBLE);
                    binding.tvHourUnit.setVisibility(View.VISIBLE);
                    binding.tvHour.setText(h + "");
                } else {
                    binding.tvHour.setVisibility(View.GONE);
                    binding.tvHourUnit.setVisibility(View.GONE);
                }

                // Less than one full minute shows as 00.
                if (m > 0) {
                    binding.tvMinute.setText(m + "");
                } else {
                    binding.tvMinute.setText("00");
                }
                // Saves the remaining seconds on every tick, so reopening the screen resumes from
                // about the same point.
                RewardStore.getInstance().setRemainingTime(remainingSecond);
            }

            @Override
            public void onFinish() {

                binding.tvDay.setVisibility(View.GONE);
                binding.tvDayUnit.setVisibility(View.GONE);
                binding.tvHour.setVisibility(View.GONE);
                binding.tvHourUnit.setVisibility(View.GONE);
                binding.tvMinute.setText("00");
                RewardStore.getInstance().setRemainingTime(0);
            }

        }.start();
    }

    private void refreshUi() {

        watchedCount = RewardStore.getInstance().getWatchedCount();
        remainingTime = RewardStore.getInstance().getRemainingTime();

        binding.levelOne.setSelected(watchedCount >= 2);
        binding.levelTwo.setSelected(watchedCount >= 5);
        // The top level needs exactly maxAdCount views, while the lower levels need at least 2 and
        // 5.
        binding.levelThree.setSelected(watchedCount == maxAdCount);
        binding.levelThreeText.setSelected(watchedCount == maxAdCount);

        binding.progressBar.setMax(maxAdCount);
        binding.progressBar.setProgress(watchedCount);

        // The countdown runs only above 60 seconds; between 1 and 60 the minute text is left as
        // is.
        if (remainingTime > 60) {
            startCountDown(remainingTime);
        } else if (remainingTime == 0) {
            binding.tvMinute.setText("00");
        }
    }

    private void addRewardTime() {
        // Time is only added when the count reaches exactly 2, 5 or 12: 30, 120 and 600 minutes,
        // in seconds.
        switch (RewardStore.getInstance().getWatchedCount()) {
            case 2:
                remainingTime = RewardStore.getInstance().getRemainingTime() + 30 * 60L;
                break;
            case 5:
                remainingTime = RewardStore.getInstance().getRemainingTime() + 120 * 60L;
                break;
            case 12:
                remainingTime = RewardStore.getInstance().getRemainingTime() + 600 * 60L;
                break;
        }

        // On other counts, remainingTime still holds the value refreshUi last read, and that value
        // is written back.
        RewardStore.getInstance().setRemainingTime(remainingTime);
        if (rewardTimer != null) {
            rewardTimer.cancel();
        }

        // Reloads the list so each item's state follows the new watched count.
        List<AdBean> adList = AdRepository.getAdList(mActivity);
        adapter.setList(adList);
        refreshUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both timers are cancelled because their callbacks touch the binding after the screen is
        // gone.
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
        binding.tvMarquee.setSelected(true);
    }
}
