/*
 * Lets a user reset a forgotten password by email. The send button validates the address and asks
 * the model for a code; the submit button validates the email, the code and the password typed
 * twice before asking the model for the reset. Results come back through the model's observable
 * data: a sent code starts a 60 second cooldown on the send button, and a successful reset shows a
 * toast and closes the screen. The checks and the cooldown are shared with RegistActivity.
 */
package com.obneria.amanvpn.ui.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivityForgetpasswordBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;

/**
 * 找回密码：发送邮箱验证码，用验证码设置新密码，成功后回到登录页
 */
public class ForgetPasswordActivity extends BaseActivity<ActivityForgetpasswordBinding> {

    private final AccountViewModel2 viewModel = new AccountViewModel2();
    /**
     * The running resend cooldown, kept so onDestroy can cancel it; null until a code has been
     * sent.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.tv_forget_passowrd));
        binding.titleView.rightArea.setVisibility(View.GONE);
        binding.titleView.backButton.setOnClickListener(v -> finish());
        binding.sendCodeButton.setOnClickListener(v -> {
            // DebouncingUtils passes a click only if the same view was not clicked in the last
            // 1000 ms, so a double tap sends one request.
            if (DebouncingUtils.isValid(v, 1000)) sendCode();
        });
        binding.submitButton.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, 1000)) resetPassword();
        });
        // requestEmailCode sends the email code; resetPassword's result is passwordData.
        viewModel.codeSentData.observe(this, unused -> {
            ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_send_code_success));
            countDownTimer = RegistActivity.startCountdown(binding.sendCodeButton);
        });
        viewModel.passwordData.observe(this, unused -> {
            ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_forget_password_success));
            finish();
        });
    }

    private void sendCode() {
        String email = RegistActivity.checkedEmail(binding.emailEdit);
        if (email != null) {
            // The first argument names what the code is for: "forget" here, "register" on the
            // sign-up screen.
            viewModel.requestEmailCode("forget", email);
        }
    }

    private void resetPassword() {
        String email = RegistActivity.checkedEmail(binding.emailEdit);
        if (email == null) {
            return;
        }
        String code = binding.codeEdit.getText().toString().trim();
        // Only the code is trimmed; spaces around a password stay part of it.
        String password = binding.passwordEdit.getText().toString();
        String confirm = binding.confirmEdit.getText().toString();
        if (!RegistActivity.checkedCodeAndPasswords(getResources(), code, password, confirm)) {
            return;
        }
        // The model hands its first two values to the server as code and email.
        viewModel.resetPassword(code, email, password);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops ticks that would otherwise keep updating the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
