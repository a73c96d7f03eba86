/*
 * Collects a feedback report. The user picks an issue type from a two-column grid, enters content
 * and a contact address, and submits through FeedbackViewModel. Selecting a grid item updates
 * issueType. The submit click validates the fields in a fixed order before reporting analytics and
 * calling submit, and the submitData observer closes the screen with a confirmation toast once the
 * view model emits.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.z;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivityFeedbackBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.module.utils.SimpleTextWatcher;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.mine.adapter.FeedBackAdapter;
import com.obneria.amanvpn.feedback.FeedbackViewModel;
import com.gyf.immersionbar.ImmersionBar;

public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    private String content, contact;
    /**
     * Issue type sent when the user submits without tapping any grid item.
     */
    private String issueType = "1";
    private FeedBackAdapter adapter;
    private FeedbackViewModel viewModel = new FeedbackViewModel();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    /**
     * Works on the adapter field, not the listener parameter; after the loop only the tapped item
     * is selected, and the full refresh clears the previous highlight.
     */
    private void onIssueSelected(BaseQuickAdapter adapter, View view, int position) {
        issueType = this.adapter.getItem(position).getIssue();
        for (int i = 0; i < this.adapter.getItemCount(); i++) {
            if (position == i) {
                this.adapter.getItem(position).setSelect(true);
            } else {
                this.adapter.getItem(i).setSelect(false);
            }
        }
        this.adapter.notifyDataSetChanged();
    }

    private void onClick(View v) {
        if (!DebouncingUtils.isValid(v, 1000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.backButton: {
                finish();
                break;
            }
            case R.id.submit_button: {
                content = binding.contentEdit.getText().toString();
                contact = binding.contactEdit.getText().toString();
                // Checks run in order: contact empty, contact shorter than 10 characters, content
                // empty, then the z.a check. The first failure shows its toast and stops the
                // submit.
                if (ObjectUtils.isEmpty(contact)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.input_contact_address));
                    return;
                }
                if (contact.length() < 10) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.email_address_error));
                    return;
                }
                if (ObjectUtils.isEmpty(content)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.content_empty));
                    return;
                }
                // A false result from z.a stops the submit with the content_too_short toast.
                if (!z.a(content)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.content_too_short));
                    return;
                }
                ReportMgr.getInstance().reportOperate("feedback_submit");
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "click_feedback", "feedback", "feedback_type");
                // The fourth argument is an empty string.
                viewModel.submit(issueType, content, contact, "");
                break;
            }
        }
    }

    private void onSubmitSuccess(Void unused) {
        ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.we_will_detail));
        finish();
    }

    private void observeSubmit() {
        viewModel.submitData.observe(this, this::onSubmitSuccess);
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, FeedBackActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        // keyboardEnable makes ImmersionBar shift the layout when the soft keyboard opens, so the
        // lower edit fields stay visible.
        immersionBar.keyboardEnable(true);
        immersionBar.init();

        binding.titleView.tvTitle.setText(getResources().getString(R.string.help));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.titleView.rightArea.setVisibility(View.GONE);
        binding.submitButton.setOnClickListener(clickListener);

        adapter = new FeedBackAdapter(AppDataUtils.getFeedbackItems(this), getContext());
        // Two columns, so issue items are laid out in pairs.
        binding.issueList.setLayoutManager(new GridLayoutManager(mActivity, 2));
        binding.issueList.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onIssueSelected);
        // Counts characters of the content field against the 200 shown.
        binding.contentEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                int length = s.toString().length();
                // For example, 37 characters show "37/200"; this only reports the count and does
                // not stop typing past 200.
                binding.countText.setText(length + "/200");
            }
        });
        // The button is enabled and selected from the start, so it never waits on field content
        // and all validation happens at click time.
        binding.submitButton.setEnabled(true);
        binding.submitButton.setSelected(true);

        observeSubmit();
    }
}
