/*
 * Lets a signed-in user set a new password. The submit click reads two fields, checks that both
 * are filled and equal, then calls AccountViewModel2.changePassword. initView wires the back and
 * submit views to one listener and registers the passwordData observer, whose emission shows a
 * success toast and calls logout on the same view model.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivityChangePswBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.account.AccountViewModel2;

public class ChangePasswordActivity extends BaseActivity<ActivityChangePswBinding> {

    /**
     * Read from the fields only at submit time.
     */
    private String confirmPassword, newPassword;
    private final AccountViewModel2 viewModel = new AccountViewModel2();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void observeResult() {
        viewModel.passwordData.observe(this, this::onChangeSuccess);
    }

    /**
     * After a successful change the session is ended through logout; this screen does not call
     * finish itself.
     */
    private void onChangeSuccess(Void unused) {
        ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.password_change_success));
        viewModel.logout();
    }

    private void onClick(View v) {
        // There is no default branch, so clicks from unlisted views are ignored, and there is no
        // debouncing, unlike the bind screen.
        switch (v.getId()) {
            case R.id.backButton: {
                finish();
                break;
            }
            case R.id.submitText: {
                newPassword = binding.editFirst.getText().toString();
                confirmPassword = binding.editSecond.getText().toString();
                if (ObjectUtils.isEmpty(newPassword)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.password_empty));
                    return;
                }
                if (ObjectUtils.isEmpty(confirmPassword)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.password_empty));
                    return;
                }
                // Compared only after both are non-empty, e.g. "abc123" and "abc124" stop here
                // with password_not_match.
                if (!newPassword.equals(confirmPassword)) {
                    ToastHelper.showDarkToast(getString(R.string.password_not_match));
                    return;
                }
                // The new password is passed as both the second and third argument, with an empty
                // string as the first.
                viewModel.changePassword("", newPassword, confirmPassword);
                break;
            }
        }
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_change_psw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.rightArea.setVisibility(View.GONE);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.change_password));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.submitText.setOnClickListener(clickListener);
        observeResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
