/*
 * Base RxJava observer: when built with showLoading it shows a non-cancelable wait dialog on
 * subscribe and cancels it on completion or error, passes each item to onSuccess, and sends
 * ApiException errors to handleApiException while only logging other errors.
 */
package com.obneria.amanvpn.module.http.observer;

import com.blankj.utilcode.util.LogUtils;
import com.obneria.amanvpn.account.AccountViewModel2;
import com.obneria.amanvpn.analytics.AppPrefs;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.view.WaitDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class BaseObserver<T> implements Observer<T> {

    private boolean showLoading = false;
    /**
     * Each observer builds its own AccountViewModel2 at construction, even when no error ever
     * needs it.
     */
    private final AccountViewModel2 accountViewModel = new AccountViewModel2();

    public BaseObserver() {

    }

    public BaseObserver(boolean showLoading) {
        this.showLoading = showLoading;
    }

    /**
     * Empty by default; subclasses override it to receive the Disposable.
     */
    public void onStart(Disposable d) {
    }

    public abstract void onSuccess(T data);

    public void handleApiException(ApiException e) {

        // Each ApiException flips the flag, so true becomes false, and two failures in a row
        // restore the starting value.
        AppPrefs.getInstance().setDomainStandby(!AppPrefs.getInstance().isDomainStandby());
        // Only error code 2000 (session refused) also runs a silent visitor login; other codes just
        // toggle the domain flag.
        if (e.getCode() == 2000) {
            accountViewModel.loginAsVisitor(false);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (showLoading) {
            loadingDialog = WaitDialog.build();
            loadingDialog.withCancelable(false);
            loadingDialog.show();
        }
        onStart(d);
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable e) {
        if (!(e instanceof ApiException)) {
            LogUtils.d(e.toString());
            e.printStackTrace();
        } else {
            handleApiException((ApiException) e);
        }
        // Calls onComplete itself so the dialog closes on failure too; a subclass overriding
        // onComplete therefore also runs after errors.
        onComplete();
    }

    @Override
    public void onComplete() {
        // loadingDialog stays null unless showLoading was set and onSubscribe ran, which the null
        // check covers.
        if (loadingDialog != null && showLoading) {
            loadingDialog.cancel();
        }
    }


    private WaitDialog loadingDialog;

}
