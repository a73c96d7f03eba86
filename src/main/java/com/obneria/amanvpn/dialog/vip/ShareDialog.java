/*
 * Invites the user to share. It reuses the dialog_line_lock layout and replaces its title and
 * button texts with invite strings in initView. The confirm button is put in its selected state.
 * Clicks go through one listener keyed on view id: confirm hands off to GoCode.showShareDialog
 * with the host activity and then dismisses, while cancel only dismisses.
 */
package com.obneria.amanvpn.dialog.vip;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogLineLockBinding;
import com.obneria.amanvpn.common.GoCode;

/**
 * 邀请分享弹窗
 */
public class ShareDialog extends BaseDialogFragemnt<DialogLineLockBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_line_lock;
    }

    @Override
    protected void initView() {
        // The texts are set in code each time the view is built, replacing whatever the shared
        // layout itself defines for these views.
        binding.tvShareTitle.setText(getResources().getString(R.string.invite_friends));
        binding.confirmButton.setText(getResources().getString(R.string.invite_share));
        binding.cancelButton.setText(getResources().getString(R.string.cancel));
        binding.confirmButton.setSelected(true);
        binding.cancelButton.setOnClickListener(clickListener);
        binding.confirmButton.setOnClickListener(clickListener);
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
            // The share flow is started before dismissal, while getActivity() still returns the
            // host.
            GoCode.showShareDialog(getActivity());
            dismissAllowingStateLoss();
        }
    }

    /**
     * The empty Bundle is still attached, so getArguments() is non-null for this dialog.
     */
    public static ShareDialog newInstance(){
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
