/*
 * Lets a user bind an email to the account. The screen reads the email, verification code and
 * password, asks AccountViewModel2 either to send a code or to bind, and reacts to its
 * codeSentData and loginData results. initView reads the launch source, wires one shared click
 * listener to four views and registers both observers. A sent code starts a 60-second timer that
 * disables the send button, and a successful bind reopens SpeedV2Activity. The source value also
 * decides whether back and the right button return to the main screen.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.databinding.ActivityBindBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;
import com.obneria.amanvpn.account.AccountViewModel2;

public class BindActivity extends BaseActivity<ActivityBindBinding> {

    /**
     * Filled from the edit fields at click time, so they hold the values read at the last click,
     * not live field contents.
     */
    private String code, password, email;
    /**
     * Held so onDestroy can cancel a running countdown; a new timer replaces it after each
     * confirmed code send.
     */
    private CountDownTimer countDownTimer;
    /**
     * Launch source read from the "int" extra, 0 when absent; value 1 shows the right button and
     * makes back reopen SpeedV2Activity.
     */
    private int source;
    private AccountViewModel2 viewModel = new AccountViewModel2();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void observeBind() {
        viewModel.loginData.observe(this, this::onBindSuccess);
    }

    private void observeSend() {
        viewModel.codeSentData.observe(this, this::onSendCodeSuccess);
    }

    private void onBindSuccess(LoginBean bean) {
        ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.user_bind_success));
        SpeedV2Activity.restartActivity(mActivity);
    }

    /**
     * The countdown starts only when codeSentData emits, not when the request is made, so the
     * button stays enabled until the send is confirmed.
     */
    private void onSendCodeSuccess(Void unused) {
        ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.sent_code_success));
        startCountdown();
    }

    private void onClick(View v) {
        // Ignores a second tap on the same view within 1000 ms, so a double tap cannot send two
        // code or bind requests.
        if (!DebouncingUtils.isValid(v, 1000)) {
            return;
        }
        switch (v.getId()) {
            case R.id.backButton: {
                if (source == 1) {
                    SpeedV2Activity.restartActivity(mActivity);
                } else {
                    finish();
                }
                break;
            }
            case R.id.right_button: {
                SpeedV2Activity.restartActivity(mActivity);
                break;
            }
            case R.id.submitButton: {
                code = binding.editFirst.getText().toString();
                password = binding.editPassword.getText().toString();
                email = binding.editEmail.getText().toString();
                // Checks run email, then code, then password; only the first empty field is
                // reported and nothing is sent.
                if (ObjectUtils.isEmpty(email)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.email_empty));
                    return;
                }
                if (ObjectUtils.isEmpty(code)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.code_empty));
                    return;
                }
                if (ObjectUtils.isEmpty(password)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.password_empty));
                    return;
                }
                ReportMgr.getInstance().reportOperate("bind_email");
                viewModel.bindEmail(code, email, password);
                break;
            }
            case R.id.send_code_button: {
                email = binding.editEmail.getText().toString();
                if (ObjectUtils.isEmpty(email)) {
                    ToastHelper.showDarkToast(getResources().getString(R.string.email_empty));
                    return;
                }
                // Only the email is needed to request a code, with "change_bind" passed as the
                // request type.
                viewModel.requestEmailCode("change_bind", email);
                break;
            }
            default:
                // Only the four views wired in initView share this listener; any other id reaching
                // here throws.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    public static void start(Activity activity, int source) {
        Intent intent = new Intent(activity, BindActivity.class);
        // The source travels under the plain key "int", which initView reads back with 0 as the
        // default.
        intent.putExtra("int", source);
        activity.startActivity(intent);
    }

    private void startCountdown() {
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, e.g. 42,300 ms left shows "42s".
                int seconds = (int) (millisUntilFinished / 1000);
                binding.sendCodeButton.setText(String.format("%ds", seconds));
                // Disabled on every tick, so no new code can be requested until onFinish enables
                // it again.
                binding.sendCodeButton.setEnabled(false);
            }

            @Override
            public void onFinish() {
                binding.sendCodeButton.setText(getResources().getString(R.string.send_code));
                binding.sendCodeButton.setEnabled(true);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        source = getIntent().getIntExtra("int", 0);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.bind));
        binding.titleView.rightButton.setVisibility(source == 1 ? View.VISIBLE : View.GONE);
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.sendCodeButton.setOnClickListener(clickListener);
        binding.submitButton.setOnClickListener(clickListener);
        binding.titleView.rightButton.setOnClickListener(clickListener);
        observeSend();
        observeBind();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the default back handling; source 1 also reopens the main screen.
        if (source == 1) {
            SpeedV2Activity.restartActivity(mActivity);
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no code was ever sent; cancelling stops ticks that would otherwise write to
        // the binding after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
