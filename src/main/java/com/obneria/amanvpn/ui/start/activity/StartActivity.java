/*
 * Launch screen that plays an SVGA animation and then leads through agreement, storage permission,
 * app initialisation, an update check and login before opening SpeedActivity. Control moves
 * through LiveData: requestInit feeds initResult or initError, and a successful init calls
 * checkApp. Its appCheckData then either shows an update dialog or starts login, and the login
 * results open SpeedActivity or handle error codes. Two LiveDataBus channels, agreement and
 * no_update_app, let the flow resume after those dialogs.
 */
package com.obneria.amanvpn.ui.start.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.databinding.ActivityStartPageBinding;
import com.obneria.amanvpn.base.BaseActivity;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.bean.ConfigBean;
import com.obneria.amanvpn.bean.LoginBean;
import com.obneria.amanvpn.account.AccountModel;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.analytics.UserStore;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.viewmodel.start.StartViewModel;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.ui.login.activity.LoginActivity;
import com.obneria.amanvpn.ui.main.activity.SpeedActivity;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.rensavel.Through;

import java.util.List;

public class StartActivity extends BaseActivity<ActivityStartPageBinding> {

    /**
     * Both models are created directly with new rather than through a provider, so they live
     * exactly as long as this activity instance.
     */
    private StartViewModel startViewModel = new StartViewModel();
    private AccountModel launchViewModel = new AccountModel();

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_start_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Observers are attached before the animation callback is set, so results from
        // requestInit, checkApp and the login calls already have handlers.
        observeInitResults();
        observeUpdateCheck();
        observeLoginResults();

        // 启动动画结束后继续流程
        binding.svgaStart.setCallback(new com.opensource.svgaplayer.SVGACallback() {
            @Override
            public void onFinished() {
                // Without the agreement, the agreement dialog is shown. On the first run after
                // agreeing, storage permission is requested once. Later runs go straight to
                // loadInitData.
                if (AppPrefs.getInstance().isAgreementAccepted()) {
                    if (AppPrefs.getInstance().isPermissionRequested()) {
                        loadInitData();
                    } else {
                        // The flag is saved before the request, so the prompt is not repeated on
                        // the next launch even if this one is abandoned.
                        AppPrefs.getInstance().setPermissionRequested(true);
                        requestStoragePermissions();
                    }
                } else {
                    GoCode.showAgreementDialog(mActivity);
                }
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onRepeat() {
            }
        });

        // A true value on the agreement channel starts the permission request.
        LiveDataBus.get().with("agreement", boolean.class).observe(mActivity, this::onAgreementAccepted);

        // Only the string update on this channel continues to login; other values are ignored.
        LiveDataBus.get().with("no_update_app", String.class).observe(this, this::onNoUpdateApp);
    }

    private void onNoUpdateApp(String type) {
        if ("update".equals(type)) {
            goToNextPage();
        }
    }

    private void requestStoragePermissions() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean allGranted) {
                        // A partial grant also reaches onDenied, which requests init.
                        if (allGranted) startViewModel.requestInit();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        // On denial, a device UUID is saved if none is stored yet, and init then
                        // runs anyway, so startup continues without storage access.
                        if (ObjectUtils.isEmpty(AppPrefs.getInstance().getDeviceUuid()))
                            AppPrefs.getInstance().saveDeviceUuid();
                        startViewModel.requestInit();
                    }
                });
    }

    private void goToNextPage() {
        // Device login is used when no session is held (logged out, or cleared by code 2000);
        // otherwise auto login.
        if (!AppPrefs.getInstance().isLoggedIn()) {
            launchViewModel.loginAsVisitor(true);
        } else {
            launchViewModel.autoLogin();
        }
    }

    private void showErrorDialog(String message) {
        // Not cancelable: the negative button calls onRetryClick, which runs requestInit again,
        // and the positive button calls onExitClick, which finishes the activity.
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
        startViewModel.appCheckData.observe(this, this::handleUpdateCheck);
    }

    private void observeLoginResults() {
        launchViewModel.visitorLoginResult.observe(this, this::onLoginSuccess);
        launchViewModel.autoLoginResult.observe(this, this::onAutoLoginSuccess);
        launchViewModel.loginError.observe(this, this::onLoginError);
    }

    private void loadInitData() {
        // Init is still guarded by the agreement flag, even though the animation callback already
        // checked it.
        if (AppPrefs.getInstance().isAgreementAccepted()) {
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

    /**
     * A non-empty URL opens the update dialog. Login then continues only if no_update_app later
     * receives update. An empty URL starts login directly.
     */
    private void handleUpdateCheck(CheckAppBean bean) {
        if (ObjectUtils.isNotEmpty(bean.getUrl())) {
            GoCode.updateAppDialog(mActivity, bean);
        } else {
            goToNextPage();
        }
    }

    /**
     * Visitor login and auto login both end by restarting into SpeedActivity.
     */
    private void onLoginSuccess(LoginBean bean) {
        SpeedActivity.restart(mActivity);
    }

    private void onAutoLoginSuccess(LoginBean bean) {
        SpeedActivity.restart(mActivity);
    }

    private void onLoginError(ApiException exception) {
        // Code 2001 shows the disable dialog with the server message. Code 2000 clears the stored
        // session and user, opens LoginActivity and shows the message. Any other code only shows a
        // toast. In none of these cases is this activity finished.
        if (exception.getCode() == 2001) {
            GoCode.disableAppDialog(mActivity, exception.getMessage());
        } else if (exception.getCode() == 2000) {
            AppPrefs.getInstance().setSession("");
            UserStore.getInstance().setUser(null);
            LoginActivity.start(mActivity);
            ToastHelper.showDarkToast(exception.getMessage());
        } else {
            ToastHelper.showDarkToast(exception.getMessage());
        }
    }

    private void onInitSuccess(ConfigBean bean) {
        // After init succeeds, Through.RunMainTime receives the stored session and the device
        // fingerprint, and only then is the update check requested.
        Through.RunMainTime(AppPrefs.getInstance().getSession(), AppDataUtils.getDeviceFingerprint());
        startViewModel.checkApp();
    }

    private void onInitError(ApiException exception) {
        // Any init failure shows the blocking retry-or-exit dialog with the exception message.
        showErrorDialog(exception.getMessage());
    }

    private void onAgreementAccepted(Boolean agreed) {
        // Only a true value continues the flow; false leaves the screen waiting.
        if (agreed) {
            requestStoragePermissions();
        }

    }

}
