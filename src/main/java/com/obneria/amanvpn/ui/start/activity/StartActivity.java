package com.obneria.amanvpn.ui.start.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.u;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.databinding.ActivityStartPageBinding;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.InitBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.manager.AppConfig;
import com.obneria.amanvpn.manager.UserManager;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.viewmodel.home.HomeViewModel;
import com.obneria.amanvpn.viewmodel.start.StartViewModel;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.utils.DeviceUtils;
import com.obneria.amanvpn.module.utils.ToastUtil;
import com.obneria.amanvpn.ui.login.activity.LoginActivity;
import com.obneria.amanvpn.ui.main.activity.SpeedActivity;
import com.rensavel.Through;

import e.c.a.c_2;
import e.c.a.i;

import java.util.List;

/**
 * Splash screen. The order is: animation, then agreement, then permissions, then init, then update
 * check, then login, then the speed page.
 */
public class StartActivity extends BaseActivity<ActivityStartPageBinding> {

    private StartViewModel startViewModel = new StartViewModel();
    private HomeViewModel launchViewModel = new HomeViewModel();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The observers are set up before the animation callback, so no result from init, the
        // update check or login is missed.
        observeInitResults();
        observeUpdateCheck();
        observeLoginResults();

        // 启动动画结束后继续流程
        binding.svgaStart.setCallback(new com.opensource.svgaplayer.b() {
            @Override
            public void a() {
                // The agreement dialog sends its answer through the "agreement" bus key, which is
                // handled by onAgreementAccepted.
                if (AppConfig.getInstance().isAgreementAccepted()) {
                    if (AppConfig.getInstance().isPermissionRequested()) {
                        loadInitData();
                    } else {
                        // The flag is set before the request, so the permission prompt comes only
                        // on the first launch that gets this far.
                        AppConfig.getInstance().setPermissionRequested(true);
                        requestStoragePermissions();
                    }
                } else {
                    GoCode.showAgreementDialog(mActivity);
                }
            }

            @Override
            public void b(int i, double v) {
            }

            @Override
            public void c() {
            }
        });

        // The boolean is unboxed in onAgreementAccepted, so the value posted on this key must not
        // be null.
        LiveDataBus.get().with("agreement", boolean.class).observe(mActivity, this::onAgreementAccepted);

        // Only the "update" value moves on to login; any other value is ignored here.
        LiveDataBus.get().with("no_update_app", String.class).observe(this, this::onNoUpdateApp);
    }

    private void onNoUpdateApp(String type) {
        if ("update".equals(type)) {
            goToNextPage();
        }
    }

    private void requestStoragePermissions() {
        i.e(this)
                .c(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .d(new c_2() {
                    @Override
                    public void a(List<String> permissions, boolean allGranted) {
                        // Init is requested whether or not every permission was granted.
                        startViewModel.requestInit();
                    }

                    @Override
                    public void b(List<String> permissions, boolean doNotAskAgain) {
                        // When a permission is refused, a device UUID is made if none is stored
                        // yet, before init is requested.
                        if (u.a(AppConfig.getInstance().getDeviceUuid()))
                            AppConfig.getInstance().createDeviceUuid();
                        startViewModel.requestInit();
                    }
                });
    }

    private void goToNextPage() {
        // Device login is used when the user logged out, the token expired, or no one is logged
        // in; auto login is used only when none of these is true.
        if (AppConfig.getInstance().isLoggedOut() || AppConfig.getInstance().isTokenExpired() || !AppConfig.getInstance().isLoggedIn()) {
            launchViewModel.deviceLogin();
        } else {
            launchViewModel.autoLogin();
        }
    }

    private void showErrorDialog(String message) {
        new AlertDialog.Builder(this)
                .setTitle("系统提示")
                .setMessage(message)
                .setNegativeButton("重试", (dialog, which) -> onRetryClick(dialog, which))
                .setPositiveButton("退出应用", (dialog, which) -> onExitClick(dialog, which))
                .setCancelable(false)
                .create()
                .show();
    }

    private void observeUpdateCheck() {
        startViewModel.checkAppResult.observe(this, this::handleUpdateCheck);
    }

    private void observeLoginResults() {
        launchViewModel.loginResult.observe(this, this::onLoginSuccess);
        launchViewModel.autoLoginResult.observe(this, this::onAutoLoginSuccess);
        launchViewModel.loginError.observe(this, this::onLoginError);
    }

    private void loadInitData() {
        if (AppConfig.getInstance().isAgreementAccepted()) {
            startViewModel.requestInit();
        }
    }

    private void observeInitResults() {
        startViewModel.initResult.observe(this, this::onInitSuccess);
        startViewModel.initError.observe(this, this::onInitError);
    }

    private void onRetryClick(DialogInterface dialog, int which) {
        startViewModel.requestInit();
    }

    private void onExitClick(DialogInterface dialog, int which) {
        finish();
    }

    private void handleUpdateCheck(CheckAppBean emptyBean) {
        // A URL means an update is on offer. The dialog takes over, and login goes on only through
        // the "no_update_app" key.
        if (u.d(emptyBean.getUrl())) {
            GoCode.updateAppDialog(mActivity, emptyBean);
        } else {
            goToNextPage();
        }
    }

    private void onLoginSuccess(LoginBean bean) {
        SpeedActivity.restart(mActivity);
    }

    private void onAutoLoginSuccess(LoginBean bean) {
        SpeedActivity.restart(mActivity);
    }

    private void onLoginError(ApiException exception) {
        // Code 2001 shows the dialog that disables the app. Code 2000 wipes the stored login and
        // the in-memory user and opens the login page. Any other code only shows a toast.
        if (exception.getCode() == 2001) {
            GoCode.disableAppDialog(mActivity, exception.getMessage());
        } else if (exception.getCode() == 2000) {
            AppConfig.getInstance().clearLoginInfo();
            UserManager.getInstance().clear();
            LoginActivity.start(mActivity);
            ToastUtil.show(exception.getMessage());
        } else {
            ToastUtil.show(exception.getMessage());
        }
    }

    private void onInitSuccess(InitBean bean) {
        // The stored token and the device id are passed in before the update check starts.
        Through.RunMainTime(AppConfig.getInstance().getToken(), DeviceUtils.getDeviceId());
        startViewModel.checkAppUpdate();
    }

    private void onInitError(ApiException exception) {
        // The dialog cannot be cancelled, so the user must choose retry, which runs init again, or
        // exit, which finishes the activity.
        showErrorDialog(exception.getMessage());
    }

    private void onAgreementAccepted(Boolean agreed) {
        if (agreed) {
            requestStoragePermissions();
        }

    }

}
