/*
 * Asks the user to bind an email in a dialog that is not cancelable, offering a cancel button that
 * only closes it and a bind button that opens BindActivity and then closes. An exposure event is
 * logged each time the view is set up.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogBindEmailBinding;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.ui.mine.activity.BindActivity;

/**
 * 绑定邮箱-弹窗
 *
 */
public class BindEmailDialogFragment extends BaseDialogFragemnt<DialogBindEmailBinding> {

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onBindClick(View v) {
        // BindActivity is started with 0 and the activity is reached before the dialog is
        // dismissed.
        BindActivity.start(getActivity(), 0);
        dismiss();
    }

    public static BindEmailDialogFragment newInstance(){
        Bundle args = new Bundle();
        BindEmailDialogFragment fragment = new BindEmailDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_bind_email;
    }

    @Override
    protected void initView() {
        // Logged from initView, so every time the dialog's view is built counts as one exposure.
        FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "bind_dialog", "bind_email","bind_entrance_expose");
        binding.cancelButton.setOnClickListener(v -> onCancelClick(v));
        binding.bindButton.setOnClickListener(v -> onBindClick(v));
    }

    @Override
    public boolean isCancelable() {
        // Back and outside taps are disabled; the cancel and bind buttons are the only ways out.
        return false;
    }

}
