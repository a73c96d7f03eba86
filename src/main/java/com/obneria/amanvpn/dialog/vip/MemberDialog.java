/*
 * Prompts the user about VIP membership in a centered dialog that back presses and outside taps
 * cannot close. Both buttons share one listener keyed on view id. Cancel dismisses. Confirm opens
 * MemberActivity with the host activity and then dismisses.
 */
package com.obneria.amanvpn.dialog.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogVipTipsBinding;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;

/**
 * VIP弹窗
 */
public class MemberDialog extends BasesDialogFragemnt<DialogVipTipsBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_vip_tips;
    }

    @Override
    protected void initView() {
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
            dismissAllowingStateLoss();
        }else if(id == R.id.confirmButton){
            // MemberActivity is started before dismissal, while the fragment is still attached and
            // getActivity() still returns its host.
            MemberActivity.start(getActivity());
            dismissAllowingStateLoss();
        }
    }

    /**
     * The empty argument Bundle is still set, so getArguments() is non-null even though nothing is
     * passed.
     */
    public static MemberDialog newInstance(){
        Bundle args = new Bundle();
        MemberDialog fragment = new MemberDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
