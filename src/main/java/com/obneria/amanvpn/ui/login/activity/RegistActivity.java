package com.obneria.amanvpn.ui.login.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;

import com.blankj.utilcode.util.e_2;
import com.blankj.utilcode.util.i_2;
import com.blankj.utilcode.util.w;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.RegistBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;

/**
 * 注册：发送邮箱验证码，填写验证码和两次密码后注册，成功后回到登录页
 */
public class RegistActivity extends BaseActivity<RegistBinding> {

    private final AccountViewModel2 viewModel = new AccountViewModel2();
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentViewLayoutID() {
        return 2131492929;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        e_2.a(binding.titleInclude.rootView);
        binding.titleInclude.titleText.setText(getResources().getString(R.string.tv_sign_up));
        binding.titleInclude.rightArea.setVisibility(View.GONE);
        binding.titleInclude.backButton.setOnClickListener(v -> finish());
        binding.loginText.setOnClickListener(v -> finish());
        binding.sendCodeButton.setOnClickListener(v -> {
            if (i_2.b(v, 1000)) sendCode();
        });
        binding.submitButton.setOnClickListener(v -> {
            if (i_2.b(v, 1000)) register();
        });
        // bindPhone sends the email code; sendCode runs the model's register, whose result is
        // logoutData and whose errors are checkinError.
        viewModel.codeSentData.observe(this, unused -> {
            ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_send_code_success));
            countDownTimer = startCountdown(binding.sendCodeButton);
        });
        viewModel.logoutData.observe(this, unused -> {
            ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_regist_success));
            finish();
        });
        viewModel.checkinError.observe(this, e -> ToastHelper.showDarkToastWithIcon(e.getDisplayMessage()));
    }

    private String checkedEmail() {
        String email = binding.emailEdit.getText().toString().trim();
        if (w.a(email)) {
            ToastHelper.showDarkToast(getResources().getString(R.string.email_empty));
            return null;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            ToastHelper.showDarkToast(getResources().getString(R.string.tv_feedback_correct_email));
            return null;
        }
        return email;
    }

    private void sendCode() {
        String email = checkedEmail();
        if (email != null) {
            viewModel.bindPhone("register", email);
        }
    }

    private void register() {
        String email = checkedEmail();
        if (email == null) {
            return;
        }
        String code = binding.codeEdit.getText().toString().trim();
        String password = binding.passwordEdit.getText().toString();
        String confirm = binding.confirmEdit.getText().toString();
        if (w.a(code)) {
            ToastHelper.showDarkToast(getResources().getString(R.string.code_empty));
            return;
        }
        if (w.a(password) || w.a(confirm)) {
            ToastHelper.showDarkToast(getResources().getString(R.string.password_empty));
            return;
        }
        if (!password.equals(confirm)) {
            ToastHelper.showDarkToast(getResources().getString(R.string.password_not_match));
            return;
        }
        viewModel.sendCode(email, password, code);
    }

    /**
     * The 60 second resend cooldown of the code button, as on the bind screen.
     */
    @SuppressLint("DefaultLocale")
    static CountDownTimer startCountdown(android.widget.TextView button) {
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(String.format("%ds", (int) (millisUntilFinished / 1000)));
                button.setEnabled(false);
            }

            @Override
            public void onFinish() {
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
