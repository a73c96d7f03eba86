package com.obneria.amanvpn.dialog.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.bean.InitBean;
import com.obneria.amanvpn.databinding.DialogPayIssueBinding;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.analytics.AppPrefs;

/**
 * 支付反馈
 */
public class PayFeedbackDialog extends BaseDialogFragemnt<DialogPayIssueBinding> {

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_issue;
    }

    @Override
    protected void initView() {
        binding.closeButton.setOnClickListener(clickListener);
        binding.labelText.setOnClickListener(clickListener);
        // The text comes from the stored init config; nothing in this build stores "init", so it
        // may be absent.
        InitBean init = AppPrefs.getInstance().getInit();
        binding.tvPayIssueText.setText(init == null ? "" : init.getFeedbackPayText());
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);

    /**
     * 处理点击事件
     */
    private void handleClick(View v) {
        // When this check on the clicked view with 1000L fails, the click is dropped before the id
        // is read.
        if (!DebouncingUtils.isValid(v, 1000L)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.closeButton) {
            dismissAllowingStateLoss();
        } else if (id == R.id.labelText) {
            // The result of ActivityUtils.getTopActivity() is cast to FragmentActivity, and the call will throw if it is
            // any other type.
            GoCode.showPayFeedbackDialog((FragmentActivity) ActivityUtils.getTopActivity());
            dismissAllowingStateLoss();
        }
    }

    public static PayFeedbackDialog newInstance() {
        Bundle args = new Bundle();
        PayFeedbackDialog fragment = new PayFeedbackDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
