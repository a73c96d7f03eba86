/*
 * Runs the rewarded-ad screen. It lists reward tasks from AccountViewModel2, preloads a Google
 * rewarded ad, shows it when a task's button is tapped, and claims the reward through the view
 * model once the user earns it. Each claim result reloads the task list and user info. Each
 * task-list update refreshes the progress bar, the selected state of the milestone labels and a
 * VIP countdown. The fields rewardedAd, showAdWhenLoaded and adTimeoutTimer tie together the tap,
 * the asynchronous load callbacks and a 10-second timeout, and onDestroy cancels both timers.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.RewardBean;
import com.obneria.amanvpn.bean.RewardInfoBean;
import com.obneria.amanvpn.bean.RewardsBean;
import com.obneria.amanvpn.databinding.ActivityAdvertisingBinding;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.account.AccountViewModel2;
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
import java.util.List;

/**
 * 广告
 */

public class AdvertisingActivity extends BaseActivity<ActivityAdvertisingBinding> {


    private final AccountViewModel2 viewModel = new AccountViewModel2();
    private AdvertisingAdapter adapter;
    /**
     * Null means no ad is cached. It is cleared after dismissal, a failed show, a failed load or a
     * timeout, so the next showAd starts a fresh load.
     */
    private RewardedAd rewardedAd;
    /**
     * The task whose button was tapped last; grantReward claims the reward for its id.
     */
    private RewardInfoBean currentReward;
    /**
     * The list handed to the adapter, which onRewardsLoaded refills in place.
     */
    private List<RewardInfoBean> rewardInfoList = new ArrayList<>();
    /**
     * Read count and total for the task with id 3. They drive the progress bar and the milestone
     * labels.
     */
    private int readCount;
    private int rewardTotal;
    /**
     * Remaining VIP time in seconds, since startVipCountdown multiplies it by 1000.
     */
    private long vipTime;
    /**
     * When true, onAdLoaded shows the ad as soon as it arrives. It is false for the initial
     * preload and after a dismissal, so those loads only cache the ad.
     */
    private boolean showAdWhenLoaded;
    private CountDownTimer vipCountDown;
    /**
     * Limits the wait for an ad after a tap. showAd cancels it once an ad is available, and a
     * failed load cancels it as well.
     */
    private CountDownTimer adTimeoutTimer;


    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);


    /**
     * Any request error triggers another reward-info load, and the error itself is not shown to
     * the user.
     */
    private void onRequestError(ApiException e) {

        viewModel.loadRewardInfo();
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // A second tap on the same view within 1000 ms is ignored.
        if (!DebouncingUtils.isValid(view, 1000)) {
            return;
        }

        if (view.getId() == R.id.previewButton){
            currentReward = this.adapter.getItem(position);
            // Only tasks with reads left start an ad. For example, readNum 3 with number 3 shows
            // the limit toast instead.
            if (currentReward.getReadNum() < currentReward.getNumber()){
                // Reports the tap as "ad_" plus the task id before any ad is shown.
                ReportMgr.getInstance().reportInstallOperate("ad_" + currentReward.getId(),"","");
                // The order matters: the 10-second timeout bounds the wait for a load that showAd
                // may start (a cached ad cancels it), and the flag makes onAdLoaded show the ad on
                // arrival.
                startProgressDialog(true);
                // 广告加载超时
                startAdTimeout(10);
                // 展示广告
                showAd();
                // 广告加载成功会自动展示
                showAdWhenLoaded = true;
            }else {
                ToastUtils.showShort(getResources().getString(R.string.tv_time_limit));
            }
        }

    }

    private void handleClick(View view) {
        // Taps on the same view within 1000 ms are ignored.
        if (!DebouncingUtils.isValid(view, 1000)) {
            return;
        }
        // Ids without a case fall to default and are ignored rather than thrown.
        switch (view.getId()) {

            case R.id.backView:
                finish();
                break;


            case R.id.linkText:
                binding.hintText.setVisibility(View.VISIBLE);
                // Shows the hint for 3 seconds, after which hideHintText hides it. Each accepted
                // tap schedules its own hide.
                ThreadUtils.runOnUiThreadDelayed(this::hideHintText, 3000);
                break;


            default:
                break;
        }
    }
    private void hideHintText() {
        binding.hintText.setVisibility(View.GONE);
    }

    /**
     * 奖励是否成功
     */
    private void onRewardResult(RewardBean result) {
        // The claim result is not inspected; both loads are simply requested again so the task
        // counts and VIP time are refreshed.
        viewModel.loadRewardInfo();
        viewModel.loadUserInfo();
    }


    /**
     * 激励广告回调
     */
    private void grantReward(RewardItem rewardItem) {
        // The ad's amount and type are only logged. The claim always sends currentReward's id,
        // converted to a string, together with "1".
        int rewardAmount = rewardItem.getAmount();
        String rewardType = rewardItem.getType();
        viewModel.claimRewardVideo(currentReward.getId()+"","1");
        LogUtils.d("rewardAmount",rewardAmount,"rewardType",rewardType);
        ReportMgr.getInstance().reportInstallOperate("ad_" + currentReward.getId() + "_success","","");
    }



    /**
     * 加载激励广告
     */
    private void loadAd() {
        // A new request is made only while rewardedAd is null.
        if (rewardedAd == null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            RewardedAdLoadCallback adLoadCallback = new RewardedAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // 取消进度条
                    stopProgressDialog();
                    // Cancelling the timeout keeps its toast from firing on top of this failure,
                    // and clearing the ad makes the next tap load again.
                    if (adTimeoutTimer != null) {
                        adTimeoutTimer.cancel();
                    }
                    rewardedAd = null;
                    LogUtils.d(loadAdError.getMessage(), loadAdError.getCode());
                    // No fill (error code 3) produces no toast; other codes show a fixed message
                    // for two known message patterns, and otherwise the raw message.
                    if (loadAdError.getCode() != AdRequest.ERROR_CODE_NO_FILL){
                        // http://=
                        if (loadAdError.getMessage().contains("http://=")) {
                            ToastUtils.showShort(getResources().getString(R.string.tv_ad_google_not_connect_server));
                        }else {
                            if (loadAdError.getMessage().contains("JavascriptEngine")){
                                ToastUtils.showShort(getResources().getString(R.string.tv_ad_google_not_connect_server));
                            }else {
                                ToastUtils.showLong(loadAdError.getMessage());
                            }
                        }
                    }


                }
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    // Caches the ad. showAdWhenLoaded tells whether a tap is waiting for this
                    // load.
                    rewardedAd = ad;
                    LogUtils.d("onAdLoaded");
                    if (showAdWhenLoaded){
                        showAd();
                    }
                }
            };
            // The load is asynchronous, and exactly one of the two callbacks above reports its
            // outcome later.
            RewardedAd.load(this, "YOUR_REWARDED_AD_UNIT_ID", adRequest, adLoadCallback);

        }
    }

    /**
     * 观察领取奖励的返回
     */
    private void observeReward() {
        viewModel.rewardData.observe(this, this::onRewardResult);
    }

    /**
     * 显示广告
     */
    private void showAd() {
        // With no cached ad, this only starts a load. If showAdWhenLoaded is set by then,
        // onAdLoaded calls back here once the ad arrives.
        if (rewardedAd == null) {
            loadAd();
        } else {
            // An ad is ready, so the timeout and the progress dialog are ended before showing it.
            if (adTimeoutTimer != null) {
                adTimeoutTimer.cancel();
            }
            stopProgressDialog();
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    LogUtils.d("onAdShowedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    LogUtils.d("onAdFailedToShowFullScreenContent");
                    ReportMgr.getInstance().reportInstallOperate("ad_error_" + adError.getCode(),"","");
                    // Dropping the ad makes the next tap load a new one.
                    rewardedAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // After the user closes the ad, the flag is reset and a new ad is preloaded
                    // without showing, ready for the next tap.
                    rewardedAd = null;
                    LogUtils.d("onAdDismissedFullScreenContent");
                    showAdWhenLoaded = false;
                    loadAd();
                }
            });
            // grantReward runs only when the ad reports that the user earned the reward.
            OnUserEarnedRewardListener rewardListener = this::grantReward;
            rewardedAd.show(this, rewardListener);
        }
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AdvertisingActivity.class));
    }

    @Override
    protected int getContentViewLayoutID(){
        return R.layout.activity_advertising;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    protected void initView(Bundle savedInstanceState) {


        // Starts the Mobile Ads SDK with an empty completion callback; the loadAd call below does
        // not wait for it.
        MobileAds.initialize(this, initializationStatus -> {
        });
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        // Uses light status bar text over this screen's header.
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();


        BarUtils.addMarginTopEqualStatusBarHeight(binding.headerLayout);

        binding.backView.setOnClickListener(clickListener);
        binding.linkText.setOnClickListener(clickListener);
        binding.priceText.setSelected(true);

        adapter = new AdvertisingAdapter(rewardInfoList);
        binding.listView.setLayoutManager(new LinearLayoutManager(mActivity));


        binding.listView.setAdapter(adapter);
        // Only taps on a row's previewButton reach onItemChildClick.
        adapter.addChildClickViewIds(R.id.previewButton);
        adapter.setOnItemChildClickListener(this::onItemChildClick);

        // Requests the task list, attaches the observers, then preloads an ad that will not show
        // by itself because showAdWhenLoaded is false.
        viewModel.loadRewardInfo();
        observeViewModel();
        observeReward();
        showAdWhenLoaded = false;
        loadAd();


    }


    /**
     * 广告数据更新
     */
    private void onRewardsLoaded(RewardsBean rewards) {

        // Clears and refills the same list object the adapter was built with, then passes it to
        // setList.
        rewardInfoList.clear();
        rewardInfoList.addAll(rewards.getInfo());
        adapter.setList(rewardInfoList);
        updateRewardInfo(rewards);
    }


    /**
     * 更新广告数据
     */
    private void updateRewardInfo(RewardsBean rewardsBean) {

      // Only the task with id 3 feeds the counts. If several have id 3 the last one wins, and if
      // none does the previous counts remain.
      for (RewardInfoBean item : rewardsBean.getInfo()){
          if (item.getId() == 3){
              readCount = item.getReadNum();
              rewardTotal = item.getNumber();
          }
      }

        vipTime = rewardsBean.getUser().getVipTime();


        // Milestones: footerText is selected at 2 reads, amountText at 5, and noteText and tipText
        // once the reads equal the total. For example, 5 of 10 selects only the first two.
        binding.footerText.setSelected(readCount >= 2);


        binding.amountText.setSelected(readCount >= 5);


        binding.noteText.setSelected(readCount == rewardTotal);


        binding.tipText.setSelected(readCount == rewardTotal);

        // The bar's max is the total and its progress the reads, so 4 of 10 fills 40 percent.
        binding.progressBar.setMax(rewardTotal);
        binding.progressBar.setProgress(readCount);

        // More than 60 seconds of VIP time starts the countdown, and exactly 0 shows "00" minutes.
        if (vipTime > 60){
            startVipCountdown(vipTime);
        }else {
            if (vipTime == 0){
                binding.ruleText.setText("00");
            }
        }
    }

    /**
     * 计时
     */
    private void startVipCountdown(long times) {
        // Cancels any running countdown so repeated updates never leave two timers writing to the
        // same views.
        if (vipCountDown != null) {
            vipCountDown.cancel();
        }
        // Ticks once per second for the given number of seconds.
        vipCountDown = new CountDownTimer(times * 1000, 1000) {
            @SuppressLint({"DefaultLocale", "StringFormatMatches"})
            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 93780 seconds left gives 1 day, (93780 % 86400) / 3600 = 2 hours
                // and (93780 % 3600) / 60 = 3 minutes.
                long second = millisUntilFinished / 1000;

                int days = (int) (second / 86400);

                int hours = (int) ((second % 86400) / 3600);

                int mins = (int) ((second % 3600) / 60);

                // The day and hour values and their labels are hidden when zero. Minutes always
                // show, as "00" when zero and without zero padding otherwise (for example "3").
                if (days > 0) {
                    binding.balanceText.setVisibility(View.VISIBLE);
                    binding.titleText.setVisibility(View.VISIBLE);
                    binding.balanceText.setText(days + "");
                }else {
                    binding.balanceText.setVisibility(View.GONE);
                    binding.titleText.setVisibility(View.GONE);
                }

                if (hours > 0){
                    binding.timeText.setVisibility(View.VISIBLE);
                    binding.statusText.setVisibility(View.VISIBLE);
                    binding.timeText.setText(hours + "");
                }else {
                    binding.timeText.setVisibility(View.GONE);
                    binding.statusText.setVisibility(View.GONE);
                }

                if (mins>0){
                    binding.ruleText.setText(mins + "");
                }else {
                    binding.ruleText.setText("00");
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, all fields return to the zero state.
                binding.balanceText.setVisibility(View.GONE);
                binding.titleText.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.GONE);
                binding.statusText.setVisibility(View.GONE);
                binding.ruleText.setText("00");
            }

        };
        vipCountDown.start();
    }


    /**
     * 广告超时
     */
    private void startAdTimeout(long times) {

        // Starting a new timeout replaces any pending one.
        if (adTimeoutTimer != null) {
            adTimeoutTimer.cancel();
        }
        // Only onFinish acts; the ticks are empty.
        adTimeoutTimer = new CountDownTimer(times * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // On timeout, closes the dialog, keeps a late load from showing the ad, drops any
                // cached ad, shows a toast and reports "ad_not_ready".
                stopProgressDialog();
                showAdWhenLoaded = false;
                rewardedAd = null;
                ToastUtils.showShort(R.string.tv_reward);
                ReportMgr.getInstance().reportInstallOperate("ad_not_ready","","");
                LogUtils.d("The rewarded ad wasn't ready yet.");
            }
        };
        adTimeoutTimer.start();
    }


    /**
     * 观察广告数据
     */
    private void observeViewModel() {
        // New task lists go to onRewardsLoaded, and request errors trigger a reload.
        viewModel.rewardsData.observe(this, this::onRewardsLoaded);
        viewModel.requestError.observe(this, this::onRequestError);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from touching views after the activity is
        // destroyed.
        if (vipCountDown != null) {
            vipCountDown.cancel();
        }
        if (adTimeoutTimer != null) {
            adTimeoutTimer.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Selects priceText again each time the screen returns to the foreground, as initView
        // does.
        binding.priceText.setSelected(true);
    }





}
