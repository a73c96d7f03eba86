package com.obneria.amanvpn.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.databinding.DialogAmanVipBinding;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;
import com.obneria.amanvpn.util.image.ImageLoader;
import com.obneria.amanvpn.util.stats.EventReporter;

public class AmanVipDialogFragment extends BasesDialogFragemnt<DialogAmanVipBinding> {

    private AmanBean mAman;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mDialogClick = view -> handleClick(view);

    private void handleClick(View v) {
        switch (v.getId()){
            case R.id.bt_vip:
                EventReporter.report(com.blankj.utilcode.util.a_2.f(), "ad", "", "ad_click");
                MemberActivity.start(getActivity());
                // State-loss dismissal lets the dialog close even after the host has saved state
                // while starting the member screen.
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public static AmanVipDialogFragment newInstance(AmanBean mAman) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("bean", mAman);
        AmanVipDialogFragment fragment = new AmanVipDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return 2131492969;
    }

    @Override
    protected void initView() {
        // Without arguments mAman stays null and the next lines throw, so the fragment must be
        // created through newInstance.
        if (getArguments() != null) mAman = (AmanBean) getArguments().getSerializable("bean");
        binding.setBean(mAman);
        ImageLoader.load(binding.ivImg, mAman.getImg());

        // The click handler switches on bt_vip, but only the image and close button are wired, so
        // the VIP branch runs only if ivImg carries that id.
        binding.ivImg.setOnClickListener(mDialogClick);
        binding.ivClose.setOnClickListener(mDialogClick);
    }

    /**
     * Returning false keeps back presses and outside taps from closing the dialog; only the close
     * or VIP action dismisses it.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isBottom() {
        return false;
    }
}
