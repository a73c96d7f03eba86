/*
 * Collects a feedback title and content and submits them through a FeedbackViewModel owned by the
 * dialog. Both buttons share one listener that first debounces clicks. Submit then checks content
 * and title, showing a toast and stopping at the first empty one. Valid input goes to
 * submitFeedback. A value on resultData then shows a thank-you toast and dismisses the dialog.
 */
package com.obneria.amanvpn.dialog.feedback;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogPayFeedbackBinding;
import com.obneria.amanvpn.feedback.FeedbackViewModel;
import com.obneria.amanvpn.module.utils.ToastHelper;

/**
 * 表单弹窗
 */
public class FeedbackFormDialog extends BaseDialogFragemnt<DialogPayFeedbackBinding> {
    private FeedbackViewModel viewModel = new FeedbackViewModel();

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_pay_feedback;
    }

    @Override
    protected void initView() {
        binding.cancelButton.setOnClickListener(clickListener);
        binding.submitButton.setOnClickListener(clickListener);
        observeResult();
    }

    /**
     * 观察者
     */
    private void observeResult() {
        viewModel.resultData.observe(this, v -> showSuccess(v));
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> handleClick(v);

    /**
     * 处理点击事件
     */
    private void handleClick(View v) {
        // DebouncingUtils tracks each view separately. With the 2000 ms window, a second tap on
        // submit 500 ms after the first is ignored, so a double tap cannot send the same feedback
        // twice.
        if (!DebouncingUtils.isValid(v, 2000L)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.cancelButton) {
            dismissAllowingStateLoss();
        } else if (id == R.id.submitButton) {
            String title = binding.titleInput.getText().toString();
            String content = binding.contentInput.getText().toString();
            // Content is checked before title. If both are empty, only the feedback prompt shows,
            // and the email prompt appears only once content is filled.
            if (ObjectUtils.isEmpty(content)) {
                ToastHelper.showDarkToast(getResources().getString(R.string.pls_fill_in_your_feedback));
                return;
            }
            // An empty title shows the email prompt string. Like content, the title is rejected
            // only when its length is zero.
            if (ObjectUtils.isEmpty(title)) {
                ToastHelper.showDarkToast(getResources().getString(R.string.pls_fill_in_your_email));
                return;
            }
            viewModel.submitFeedback(title,content);
        }
    }

    /**
     * The Void payload carries nothing; only the arrival of a result triggers the thank-you toast
     * and dismissal.
     */
    private void showSuccess(Void user) {
        ToastHelper.showDarkToastWithAltIcon(getActivity().getResources().getString(R.string.thank_for_your_feedback));
        dismissAllowingStateLoss();
    }

    public static FeedbackFormDialog newInstance() {
        Bundle args = new Bundle();
        FeedbackFormDialog fragment = new FeedbackFormDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
