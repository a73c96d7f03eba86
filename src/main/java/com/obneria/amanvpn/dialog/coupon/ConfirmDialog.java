/*
 * Shows a centered confirmation prompt that back presses and outside taps cannot close; its
 * confirm button asks LineMgr to check for line updates. initView gives both buttons one shared
 * listener, and handleClick branches on the view id. Cancel just dismisses, and confirm calls
 * checkLineUpdates(true) before dismissing. A click from any other view id does nothing.
 */
package com.obneria.amanvpn.dialog.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogDisableBinding;
import com.obneria.amanvpn.analytics.LineMgr;

/**
 * 消息弹窗
 */
public class ConfirmDialog extends BasesDialogFragemnt<DialogDisableBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_disable;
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
            LineMgr.getInstance().checkLineUpdates(true);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Takes no parameters, but the empty Bundle is still set, so getArguments() is non-null for
     * this dialog.
     */
    public static ConfirmDialog newInstance(){
        Bundle args = new Bundle();
        ConfirmDialog fragment = new ConfirmDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
