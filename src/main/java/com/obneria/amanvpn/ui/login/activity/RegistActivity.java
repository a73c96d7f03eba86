package com.obneria.amanvpn.ui.login.activity;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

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
        return R.layout.activity_regist;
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

    /**
     * The e-mail typed, or null after the message for an empty or malformed one (login, register
     * and reset check it alike).
     */
    static String checkedEmail(TextView edit) {
        String email = edit.getText().toString().trim();
        if (w.a(email)) {
            ToastHelper.showDarkToast(edit.getResources().getString(R.string.email_empty));
            return null;
        }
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
        if (w.a(code)) {
            ToastHelper.showDarkToast(res.getString(R.string.code_empty));
            return false;
        }
        if (w.a(password) || w.a(confirm)) {
            ToastHelper.showDarkToast(res.getString(R.string.password_empty));
            return false;
        }
        if (!password.equals(confirm)) {
            ToastHelper.showDarkToast(res.getString(R.string.password_not_match));
            return false;
        }
        return true;
    }

    private void sendCode() {
        String email = checkedEmail(binding.emailEdit);
        if (email != null) {
            viewModel.bindPhone("register", email);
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
        viewModel.sendCode(email, password, code);
    }

    /**
     * The 60 second resend cooldown of the code button, as on the bind screen.
     */
    @SuppressLint("DefaultLocale")
    static CountDownTimer startCountdown(TextView button) {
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
