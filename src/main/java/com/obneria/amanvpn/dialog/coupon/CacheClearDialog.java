/*
 * Asks the user to confirm clearing the app cache in a centered dialog that back presses and
 * outside taps cannot close. initView hands both buttons one shared listener, and handleClick
 * tells them apart by view id. Cancel only dismisses. Confirm clears the cache through CacheUtils,
 * posts "ok" on the "update_cache" LiveDataBus channel so other screens can react, and then
 * dismisses.
 */
package com.obneria.amanvpn.dialog.coupon;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogCacheBinding;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.module.utils.CacheUtils;

/**
 * 清除缓存弹窗
 */
public class CacheClearDialog extends BasesDialogFragemnt<DialogCacheBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_cache;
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
            // dismissAllowingStateLoss lets the dismissal go ahead even if the host has already
            // saved its state, instead of throwing.
            dismissAllowingStateLoss();
        }else if(id == R.id.confirmButton){
            CacheUtils.clearCache(getActivity());
            LiveDataBus.get().with("update_cache").postValue("ok");
            dismissAllowingStateLoss();
        }
    }

    public static CacheClearDialog newInstance(){
        Bundle args = new Bundle();
        CacheClearDialog fragment = new CacheClearDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
