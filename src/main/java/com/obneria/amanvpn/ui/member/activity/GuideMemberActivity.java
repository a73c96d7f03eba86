/*
 * Runs a purchase page that lists packages from OrderViewModel, preselects the first one, and buys
 * the selected package through BillingManager, with an optional image banner above. initView wires
 * the clicks and builds the adapter over the shared packageList. It then starts the package and
 * banner loads with their LiveData observers and opens the billing connection, which onDestroy
 * ends. Pressing buy disables the button and shows a progress dialog. payCallback.onResult
 * re-enables the button, reports the outcome and logs every result through logPayment.
 */
package com.obneria.amanvpn.ui.member.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityGuideMemberBinding;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.order.OrderViewModel;
import com.obneria.amanvpn.module.utils.BillingManager;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.callback.ResultCallback;
import com.obneria.amanvpn.ui.member.adapter.GuideMemberAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class GuideMemberActivity extends BaseActivity<ActivityGuideMemberBinding> {

    /**
     * Created in initView with payCallback, so purchase results arrive there. Its connection lives
     * until onDestroy.
     */
    private BillingManager payHelper;
    private final AccountViewModel2 bannerViewModel = new AccountViewModel2();
    private GuideMemberAdapter adapter;
    /**
     * Points at an element of packageList. It is null until the first non-empty package list
     * arrives.
     */
    private PackageBean selectedPackage;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<PackageBean> packageList = new ArrayList<>();
    private final OrderViewModel purchaseViewModel = new OrderViewModel();
    private final ResultCallback payCallback = new ResultCallback() {
        @Override
        public void onResult(int code, String msg, String df_orderid, String q_orderid) {
            // The buy button is disabled while a purchase runs; every result enables it again and
            // stops the progress dialog.
            binding.submitType.setEnabled(true);
            stopProgressDialog();

            if (code == 0) {
                // 支付成功
                ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_pay_success));
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "app_pay", "pay_success", "pay_success");
                // After a successful purchase, a user whose stored email is empty is asked to bind
                // one.
                if (UserStore.getInstance().getUser().getEmail().isEmpty()) {
                    GoCode.showBindEmailDialog((FragmentActivity) ActivityUtils.getTopActivity());
                }
                // Success is logged with code "0". Failures log their numeric code as a string,
                // e.g. code 3 becomes "3".
                purchaseViewModel.logPayment("0", msg, df_orderid, q_orderid);
            } else {
                // Every failure is logged first. Then code 1 opens a payment-problem dialog, code
                // 3 opens a Google Play dialog carrying msg, and any other code shows msg as a
                // toast.
                purchaseViewModel.logPayment(code + "", msg, df_orderid, q_orderid);
                // 支付失败
                if (code == 1) {
                    GoCode.showPayIssueDialog((FragmentActivity) ActivityUtils.getTopActivity());
                } else if (code == 3) {
                    GoCode.goGooglePlayDialog(mActivity, msg);
                } else {
                    ToastHelper.showDarkToastWithIcon(msg);
                }
            }
        }

        @Override
        public void onError(String code, String msg, String df_orderid, String q_orderid) {
            // onError carries the purchase steps to the pay log; the flow ends in onResult.
            purchaseViewModel.logPayment(code + "", msg, df_orderid, q_orderid);
        }
    };

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onButtonClick(v);

    private void observeBanners() {
        bannerViewModel.bannersData.observe(this, this::showBanners);
    }

    private void observePackages() {
        purchaseViewModel.packages.observe(this, this::showPackages);
    }

    /**
     * The list arrives untyped from LiveData, and the banner adapter treats each item as a
     * BannerBean. A null or empty list hides the banner instead of leaving an empty slot.
     */
    private void showBanners(List datas) {
        if (ObjectUtils.isNotEmpty(datas)) {
            binding.banner.setAdapter(new BannerImageAdapter<BannerBean>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    Glide.with(holder.itemView).load(data.getImg()).into(holder.imageView);
                }
            })
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    private void showPackages(List<PackageBean> list) {
        // Stops the progress dialog started in initView whether or not any packages came back.
        stopProgressDialog();
        packageList.clear();
        packageList.addAll(list);
        // On an empty result the method returns early, so selectedPackage keeps whatever it held
        // before.
        if (ObjectUtils.isEmpty(packageList)) {
            return;
        }
        // 默认选择第一项
        packageList.get(0).setSelect(true);
        adapter.setList(packageList);
        setSelectedPackage(packageList.get(0));
    }

    private void onPackageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Exactly one package ends up selected. For example, with three packages and a click on
        // position 2, the flags become false, false, true; notifyDataSetChanged then redraws every
        // row.
        for (int i = 0; i < packageList.size(); i++) {
            if (i == position) {
                packageList.get(position).setSelect(true);
            } else {
                packageList.get(i).setSelect(false);
            }
        }
        setSelectedPackage(packageList.get(position));
        // The "pay_oneyear_button" label is sent for whichever package is clicked, together with
        // that package's sn.
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", selectedPackage.getSn(), "pay_oneyear_button");
        this.adapter.notifyDataSetChanged();
    }

    private void onButtonClick(View v) {
        // A second click on the same view within 1000 ms of the last accepted one is dropped.
        if (!DebouncingUtils.isValid(v, 1000L)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.submit_type:
                // Nothing to buy until a package is listed and selected.
                if (selectedPackage == null) break;
                // Disabled here and re-enabled only in payCallback.onResult, so a second purchase
                // cannot start while one is pending.
                binding.submitType.setEnabled(false);
                startProgressDialog(false);
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", selectedPackage.getSn(), "pay_now");
                // The package's own type is passed alongside the package to choose how
                // BillingManager buys it.
                payHelper.startPurchase(selectedPackage, selectedPackage.getType());
                break;
        }
    }

    private void setSelectedPackage(PackageBean pkg) {
        this.selectedPackage = pkg;
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GuideMemberActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_guide_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "expose", "purchase", "purchase_page_expose");
        binding.backImage.setOnClickListener(clickListener);
        binding.submitType.setOnClickListener(clickListener);

        // The adapter must exist before packages load, because showPackages calls setList on it.
        adapter = new GuideMemberAdapter(packageList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onPackageItemClick(adapter, view, position);
        });
        startProgressDialog(true);
        // The load starts before the observer is attached. LiveData hands its latest value to a
        // new observer, so a fast result is still delivered.
        purchaseViewModel.loadHomePackages();
        observePackages();
        // The callback is bound before startConnection so no purchase result can arrive without a
        // handler.
        payHelper = new BillingManager(mActivity, payCallback);
        payHelper.startConnection();
        bannerViewModel.loadBanners("banner");
        observeBanners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened in initView.
        payHelper.endConnection();
    }
}
