/*
 * Creates an account by email. The send button validates the address and requests a "register"
 * code; the submit button checks the email, the code and the password typed twice before asking
 * the model to register. A sent code starts a 60 second resend cooldown on the button, success
 * shows a toast and closes the screen, and model errors are toasted. Its static checks and
 * cooldown are also used by the login and password-reset screens, so changing a message or rule
 * here changes those screens too.
 */
package com.obneria.amanvpn.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivityRegistBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;

/**
 * 注册：发送邮箱验证码，填写验证码和两次密码后注册，成功后回到登录页
 */
public class RegistActivity extends BaseActivity<ActivityRegistBinding> {

    private final AccountViewModel2 viewModel = new AccountViewModel2();
    /**
     * Latest cooldown started, cancelled in onDestroy; null until a code is sent.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.tv_sign_up));
        binding.titleView.rightArea.setVisibility(View.GONE);
        binding.titleView.backButton.setOnClickListener(v -> finish());
        // Both the back arrow and the login link just close this screen, returning to whatever
        // opened it.
        binding.loginText.setOnClickListener(v -> finish());
        binding.sendCodeButton.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, 1000)) sendCode();
        });
        binding.submitButton.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, 1000)) register();
        });
        // requestEmailCode sends the email code; register's result is registerData and its errors
        // are loginError.
        viewModel.codeSentData.observe(this, unused -> {
            ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_send_code_success));
            countDownTimer = startCountdown(binding.sendCodeButton);
        });
        viewModel.registerData.observe(this, unused -> {
            ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_regist_success));
            finish();
        });
        viewModel.loginError.observe(this, e -> ToastHelper.showDarkToastWithIcon(e.getDisplayMessage()));
    }

    /**
     * The e-mail typed, or null after the message for an empty or malformed one (login, register
     * and reset check it alike).
     */
    static String checkedEmail(TextView edit) {
        String email = edit.getText().toString().trim();
        if (ObjectUtils.isEmpty(email)) {
            ToastHelper.showDarkToast(edit.getResources().getString(R.string.email_empty));
            return null;
        }
        // Android's EMAIL_ADDRESS pattern must match the whole string, so "name@" or
        // "name.example" get the correct-email message.
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastHelper.showDarkToast(edit.getResources().getString(R.string.tv_feedback_correct_email));
            return null;
        }
        return email;
    }

    /**
     * Whether the code and the new password typed twice pass the register and reset checks; if
     * not, the message for the first that fails is shown.
     */
    static boolean checkedCodeAndPasswords(Resources res, String code, String password, String confirm) {
        // Checks run in this order and stop at the first failure: empty code, then either password
        // empty, then a mismatch; "abc" against "abd" gives the mismatch message.
        if (ObjectUtils.isEmpty(code)) {
            ToastHelper.showDarkToast(res.getString(R.string.code_empty));
            return false;
        }
        if (ObjectUtils.isEmpty(password) || ObjectUtils.isEmpty(confirm)) {
            ToastHelper.showDarkToast(res.getString(R.string.password_empty));
            return false;
        }
        // Exact comparison, case and spaces included, since neither password is trimmed.
        if (!password.equals(confirm)) {
            ToastHelper.showDarkToast(res.getString(R.string.password_not_match));
            return false;
        }
        return true;
    }

    private void sendCode() {
        String email = checkedEmail(binding.emailEdit);
        if (email != null) {
            viewModel.requestEmailCode("register", email);
        }
    }

    private void register() {
        String email = checkedEmail(binding.emailEdit);
        if (email == null) {
            return;
        }
        String code = binding.codeEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString();
        String confirm = binding.confirmEdit.getText().toString();
        if (!checkedCodeAndPasswords(getResources(), code, password, confirm)) {
            return;
        }
        // Argument order here is email, password, code, unlike the reset call.
        viewModel.register(email, password, code);
    }

    /**
     * The 60 second resend cooldown of the code button, as on the bind screen.
     */
    @SuppressLint("DefaultLocale")
    static CountDownTimer startCountdown(TextView button) {
        // 60000 ms in all with a tick every 1000 ms; each tick shows whole seconds left, so 42700
        // ms becomes 42 and "42s".
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(String.format("%ds", (int) (millisUntilFinished / 1000)));
                // Disabling on every tick keeps the button unusable until onFinish, which blocks a
                // second request during the cooldown.
                button.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the send label and re-enables the button for another code.
                button.setText(button.getResources().getString(R.string.tv_regist_get_code));
                button.setEnabled(true);
            }
        };
        timer.start();
        return timer;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
