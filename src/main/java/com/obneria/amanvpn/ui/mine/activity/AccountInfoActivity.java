/*
 * Shows the signed-in account: the email, a bind entry, a change-password row and a logout row.
 * initView reads the login method from UserStore. For method 1 it hides the password row and
 * builds a Google sign-in client, which handleClick later uses to sign out before logging out.
 * Logout goes through AccountViewModel2 and is ignored while the proxy is connecting. All taps
 * pass through one listener that dispatches on view id.
 */
package com.obneria.amanvpn.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.LineRepository;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.databinding.ActivityInfoBinding;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.hqy.libs.ProxyState;

public class AccountInfoActivity   extends BaseActivity<ActivityInfoBinding> {

    /**
     * Created directly with new, so each activity instance has its own view model.
     */
    private AccountViewModel2 viewModel = new AccountViewModel2();
    /**
     * Set only by configureGoogleSignIn, which initView calls only when the login method is 1;
     * otherwise it stays null.
     */
    private GoogleSignInClient googleSignInClient;




    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = view -> handleClick(view);

    /**
     * Requests an ID token for the given web client id plus the email address, then obtains a
     * sign-in client tied to this activity.
     */
    private void configureGoogleSignIn() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();

        googleSignInClient = GoogleSignIn.getClient(this, gso);
    }


    private void handleClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.valueText:
                // Opens the bind screen with argument 0.
                BindActivity.start(this,0);
                break;
            case R.id.password_layout:
                // Changing the password needs a bound email. With an empty email a toast shows the
                // bind hint and the password screen is not opened.
                if (UserStore.getInstance().getUser().getEmail().isEmpty()){
                    ToastHelper.showDarkToast(getString(R.string.tv_bind_tips));
                    return;
                }
                ChangePasswordActivity.start(this);
                break;
            case R.id.bottom_layout1:
                // While the proxy is connecting, the logout tap is dropped without any message.
                if (LineRepository.proxyState == ProxyState.CONNECTING){
                    return;
                }
                // Login method 1 also signs out of Google. The client used here was built in
                // initView under the same condition.
                if (UserStore.getInstance().getLoginMethod() == 1) {
                    // 退出谷歌登录
                    googleSignInClient.signOut();
                }
                // Logout is delegated to the view model, and this method does nothing further
                // after the call.
                viewModel.logout();
                break;
            // Any id without a case throws, so a new clickable view needs its own case here.
            default:
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    /**
     * Opens the account screen with an explicit intent and no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AccountInfoActivity.class));
    }

    @Override
    protected int getContentViewLayoutID(){
        return R.layout.activity_info;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleView.rootView);
        binding.titleView.tvTitle.setText(getResources().getString(R.string.tv_mine_account));
        binding.titleView.backButton.setOnClickListener(clickListener);
        binding.valueText.setOnClickListener(clickListener);

        binding.bottomLayout1.setOnClickListener(clickListener);
        binding.passwordLayout.setOnClickListener(clickListener);

        binding.titleView.rightArea.setVisibility(View.GONE);

        // The email label is set once when the view is created; onResume does not refresh it.
        binding.headNameLayout.setText(UserStore.getInstance().getUser().getEmail());

        // Login method 1 hides the password row and prepares the sign-in client; every other
        // method shows the row and builds no client.
        if (UserStore.getInstance().getLoginMethod() == 1) {
            binding.passwordLayout.setVisibility(View.GONE);
            configureGoogleSignIn();
        }else {
            binding.passwordLayout.setVisibility(View.VISIBLE);
        }

    }







}
