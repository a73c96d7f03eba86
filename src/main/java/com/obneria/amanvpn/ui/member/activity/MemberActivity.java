/*
 * Runs the main membership purchase page. It loads banners and packages, preselects the first
 * package, buys the chosen one through BillingManager, and links to the order record screen.
 * Unlike GuideMemberActivity, it demands a stored user before buying, sizes the banner from its
 * first image, opens banner links in a browser, and reloads user info after a successful purchase.
 * When destroyed it may open an ad dialog for non-VIP users. Buying disables the button and shows
 * a progress dialog until payCallback.onResult re-enables it and logs the result through
 * logPayment.
 */
package com.obneria.amanvpn.ui.member.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.BannerBean;
import com.obneria.amanvpn.bean.PackageBean;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.databinding.ActivityMemberBinding;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.order.OrderViewModel;
import com.obneria.amanvpn.module.utils.BillingManager;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.callback.ResultCallback;
import com.obneria.amanvpn.ui.member.adapter.MemberAdapter;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MemberActivity extends BaseActivity<ActivityMemberBinding>
        implements OnBannerListener {

    /**
     * Created in initView with payCallback, so purchase results arrive there. The connection is
     * ended in onDestroy.
     */
    private BillingManager payHelper;
    private final AccountViewModel2 bannerViewModel = new AccountViewModel2();
    private MemberAdapter adapter;
    /**
     * Points at an element of packageList. It is null until a non-empty package list has been
     * shown.
     */
    private PackageBean selectedPackage;
    /**
     * Shared with MemberAdapter and refilled in place, so the adapter and this activity see the
     * same items.
     */
    private List<PackageBean> packageList = new ArrayList<PackageBean>();
    private final OrderViewModel purchaseViewModel = new OrderViewModel();
    private final ResultCallback payCallback = new ResultCallback() {
        @Override
        public void onResult(int code, String msg, String df_orderid, String q_orderid) {
            // Every result re-enables the buy button that onButtonClick disabled and stops its
            // progress dialog.
            binding.submitType.setEnabled(true);
            stopProgressDialog();

            if (code == 0) {
                // 支付成功
                ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_pay_success));
                // The user info is reloaded after a successful purchase.
                bannerViewModel.loadUserInfo();
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "app_pay", "pay_success", "pay_success");
                // A user with an empty stored email is asked to bind one after paying.
                if (UserStore.getInstance().getUser().getEmail().isEmpty()) {
                    GoCode.showBindEmailDialog((FragmentActivity) ActivityUtils.getTopActivity());
                }
                purchaseViewModel.logPayment("0", msg, df_orderid, q_orderid);
            } else {
                // Each failure is logged with its code as a string before the user is told. Code 3
                // opens a Google Play dialog with msg, and every other code shows msg as a toast.
                purchaseViewModel.logPayment(code + "", msg, df_orderid, q_orderid);
                // 支付失败
                if (code == 3)GoCode.goGooglePlayDialog(mActivity, msg);
                else ToastHelper.showDarkToastWithIcon(msg);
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

    private void showBanners(List datas) {
        // The banner height comes from the first banner's image. Once Glide delivers it, the
        // height is set to dp2px of half the bitmap's pixel height, using integer division. For
        // example, a 601 px image gives dp2px(300).
        if (ObjectUtils.isNotEmpty(datas) && ObjectUtils.isNotEmpty(datas.get(0))) {
            Glide.with(this).load(((BannerBean) datas.get(0)).getImg()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                    Bitmap bitmap = ImageUtils.drawable2Bitmap(drawable);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.banner.getLayoutParams();
                    layoutParams.height = ConvertUtils.dp2px(bitmap.getHeight() / 2);
                    // Logs the image height, its width and the new banner height in pixels.
                    com.blankj.utilcode.util.LogUtils.d(bitmap.getHeight(), bitmap.getWidth(), layoutParams.height);
                    binding.banner.setLayoutParams(layoutParams);
                }
            });
        }
        // Independently of the sizing above, a non-empty list fills the banner and an empty one
        // hides it.
        if (ObjectUtils.isNotEmpty(datas)) {
            binding.banner.setAdapter(new BannerImageAdapter<BannerBean>(datas) {
                @Override
                public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                    RequestBuilder<Drawable> des = Glide.with(holder.itemView)
                            .load(data.getImg()).circleCrop();
                    des.apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into(holder.imageView);
                }
            }).setOnBannerListener(this)
                    .addBannerLifecycleObserver(this)
                    .setIndicator(new CircleIndicator(this));
        } else {
            binding.banner.setVisibility(View.GONE);
        }
    }

    private void showPackages(List<PackageBean> list) {
        // Stops the progress dialog from initView even when no packages came back.
        stopProgressDialog();
        packageList.clear();
        packageList.addAll(list);
        // On an empty result the method returns early, leaving selectedPackage unchanged.
        if (ObjectUtils.isEmpty(packageList)) {
            return;
        }
        // 默认选择第一项
        packageList.get(0).setSelect(true);
        adapter.setList(packageList);
        setSelectedPackage(packageList.get(0));
    }

    private void onPackageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the clicked row stays selected. For example, a click at position 1 of three rows
        // gives false, true, false, and then every row is redrawn.
        for (int i = 0; i < packageList.size(); i++) {
            if (i == position) {
                packageList.get(position).setSelect(true);
            } else {
                packageList.get(i).setSelect(false);
            }
        }
        setSelectedPackage(packageList.get(position));
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", selectedPackage.getSn(), "pay_oneyear_button");
        this.adapter.notifyDataSetChanged();
    }

    private void onButtonClick(View v) {
        // A repeat click on the same view within 1000 ms is ignored.
        if (!com.blankj.utilcode.util.DebouncingUtils.isValid(v, 1000L)) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_image:
                finish();
                break;
            case R.id.submit_type:
                // Buying requires a stored user. Without one, a buy_error toast is shown and the
                // button keeps working, with no progress dialog.
                if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) {
                    ToastHelper.showDarkToastWithIcon(getString(R.string.buy_error));
                    return;
                }
                // Nothing to buy until a package is listed and selected.
                if (selectedPackage == null) break;
                // Stays disabled until payCallback.onResult runs, which blocks parallel purchases.
                binding.submitType.setEnabled(false);
                startProgressDialog(false);
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", selectedPackage.getSn(), "pay_now");
                payHelper.startPurchase(selectedPackage, selectedPackage.getType());
                break;
            case R.id.order_text:
                // Opens the purchase records list.
                ActivityUtils.startActivity(OrderRecordActivity.class);
                break;
            default:
                break;
        }
    }

    private void setSelectedPackage(PackageBean pkg) {
        this.selectedPackage = pkg;
    }

    public static void start(Activity activity) {
        // Every launch through start logs a "pay_leftlist_clicks" event first.
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "click_type", "Upgrade", "pay_leftlist_clicks");
        activity.startActivity(new Intent(activity, MemberActivity.class));
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        // An in_app value of 1 does nothing. A value of 0 opens a non-empty jump_url in the
        // browser, and any other value is ignored.
        BannerBean bean = (BannerBean) data;
        if (bean.getIn_app() == 1) {
        } else {
            if (bean.getIn_app() == 0) {
                if (ObjectUtils.isNotEmpty(bean.getJump_url())) {
                    GoCode.goBrowser(mActivity, bean.getJump_url());
                }
            }
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "expose", "purchase", "purchase_page_expose");
        // Pushes the header below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rlHeader);
        binding.backImage.setOnClickListener(clickListener);
        binding.submitType.setOnClickListener(clickListener);
        binding.orderText.setOnClickListener(clickListener);
        // Banners are requested before the package list is built, and their observer is attached
        // right after.
        bannerViewModel.loadBanners("banner");
        observeBanners();

        adapter = new MemberAdapter(packageList);
        binding.rvPackage.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvPackage.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onPackageItemClick(adapter, view, position);
        });
        // The progress dialog covers the package load and is stopped in showPackages.
        startProgressDialog(true);
        purchaseViewModel.loadPackages();
        observePackages();
        // The callback is attached before the connection starts, so results always have a handler.
        payHelper = new BillingManager(mActivity, payCallback);
        payHelper.startConnection();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the billing connection opened in initView.
        payHelper.endConnection();
        // After closing, an ad dialog is shown on the top activity only when all of these hold:
        // the buy switch is on, the config video switch is "1", a user is stored, and that user's
        // isVip is not 1.
        if (UserStore.getInstance().isBuySwitch() &&
                AppPrefs.getInstance().getConfig().getVideoSwitch().equals("1")
                && ObjectUtils.isNotEmpty(UserStore.getInstance().getUser())) {
            if (UserStore.getInstance().getUser().getIsVip() != 1) {
                GoCode.goAdDialogFragment((FragmentActivity) ActivityUtils.getTopActivity());
            }
        }
    }
}
