/*
 * Shows a centered dialog, which back presses and outside taps cannot close, about watching an ad.
 * Its message is built by AppDataUtils.highlightText from the watching_ads and restricted_from
 * strings. Both buttons share one listener keyed on view id. Each first reports an operation
 * through ReportMgr: "vip_ad_cancel" for cancel and "vip_ad" for confirm. Confirm then opens
 * AdvertisingActivity, and both branches dismiss.
 */
package com.obneria.amanvpn.dialog.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogAdLockBinding;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.ui.mine.activity.AdvertisingActivity;

/**
 * VIP弹窗
 */
public class VipAdDialog extends BasesDialogFragemnt<DialogAdLockBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ad_lock;
    }

    @Override
    protected void initView() {
        AppDataUtils.highlightText(binding.messageText, getString(R.string.watching_ads),getString(R.string.restricted_from));
        binding.cancelButton.setOnClickListener(clickListener);
        binding.confirmButton.setOnClickListener(clickListener);
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);

    /**
     * 处理点击事件
     */
    private void handleClick(View v) {
        int id = v.getId();
        if(id == R.id.cancelButton){
            // The report is sent before dismissal, so declining is recorded as well as accepting.
            ReportMgr.getInstance().reportOperate("vip_ad_cancel");
            dismissAllowingStateLoss();
        }else if(id == R.id.confirmButton){
            ReportMgr.getInstance().reportOperate("vip_ad");
            // AdvertisingActivity is started before dismissal, while the fragment is still
            // attached and getActivity() still returns its host.
            AdvertisingActivity.start(getActivity());
            dismissAllowingStateLoss();
        }
    }

    public static VipAdDialog newInstance(){
        Bundle args = new Bundle();
        VipAdDialog fragment = new VipAdDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
