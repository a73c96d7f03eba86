/*
 * Signs a user in by email and password, as a visitor, or with a Google account, and links to the
 * register and forgot-password screens. Each button is debounced and starts one login on the
 * model. Google sign-in first runs Google's own sign-in screen, then onActivityResult passes the
 * account's email, id and display name to the model. Success from either result stream shows a
 * toast and hands over to SpeedV2Activity; failures from loginError are shown as toasts.
 */
package com.obneria.amanvpn.ui.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.databinding.ActivityLoginBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.main.activity.SpeedV2Activity;

/**
 * 登录：邮箱、游客、谷歌登录，入口到注册和找回密码；登录成功回到主页面
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    /**
     * Request code that lets onActivityResult pick out the Google sign-in result from any other
     * result.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    private final AccountViewModel2 viewModel = new AccountViewModel2();
    private GoogleSignInClient googleSignInClient;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Asks Google for an ID token and the email address, so the returned account carries the
        // email passed to the model.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        binding.loginButton.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, 1000)) loginWithEmail();
        });
        binding.visitorButton.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, 1000)) viewModel.loginAsVisitor(true);
        });
        binding.googleButton.setOnClickListener(v -> {
            if (DebouncingUtils.isValid(v, 1000)) startActivityForResult(googleSignInClient.getSignInIntent(), RC_GOOGLE_SIGN_IN);
        });
        // These open the other screens on top; registration and reset close themselves on success,
        // which returns the user here.
        binding.registerText.setOnClickListener(v -> startActivity(new Intent(this, RegistActivity.class)));
        binding.forgetText.setOnClickListener(v -> startActivity(new Intent(this, ForgetPasswordActivity.class)));

        // Email and Google logins report through loginData, the visitor login through visitorLoginData.
        viewModel.loginData.observe(this, this::onLoginSuccess);
        viewModel.visitorLoginData.observe(this, this::onLoginSuccess);
        viewModel.loginError.observe(this, e -> ToastHelper.showDarkToastWithIcon(e.getDisplayMessage()));
    }

    private void loginWithEmail() {
        String email = RegistActivity.checkedEmail(binding.emailEdit);
        String password = binding.passwordEdit.getText().toString();
        // checkedEmail has already shown its message when it returns null, so an email problem is
        // reported before an empty password and only one message appears.
        if (email == null) {
            return;
        }
        if (ObjectUtils.isEmpty(password)) {
            ToastHelper.showDarkToast(getResources().getString(R.string.password_empty));
            return;
        }
        // changePassword runs the model's email login.
        viewModel.loginEmail(email, password);
    }

    /**
     * Shared by the email, Google and visitor streams; the bean itself is not read here.
     */
    private void onLoginSuccess(LoginBean loginBean) {
        ToastHelper.showDarkToastWithAltIcon(getResources().getString(R.string.tv_login_success));
        SpeedV2Activity.restartActivity(mActivity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests are left to the base handling.
        if (requestCode != RC_GOOGLE_SIGN_IN) {
            return;
        }
        try {
            // getResult throws ApiException when the sign-in failed or the user backed out; each
            // such case lands in the catch below.
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            // resetPassword runs the model's Google login, whose first two values reach the server
            // as email and guid.
            viewModel.loginGoogle(account.getEmail(), account.getId(), account.getDisplayName());
        } catch (ApiException e) {
            ToastHelper.showDarkToast(getResources().getString(R.string.tv_google_cancel));
        }
    }
}
