/*
 * Base class for fragments built on data binding and ImmersionBar. onCreateView inflates the
 * subclass layout, calls initView, and then calls the loadHttpData hook, whose default does
 * nothing. initImmersionBar applies a light status-bar font. The class also provides activity
 * launching, night-mode detection, a reusable wait dialog, and a disposable container that is tied
 * to the view and cleared in onDestroyView.
 */
package com.obneria.amanvpn.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obneria.amanvpn.view.WaitDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.gyf.immersionbar.components.SimpleImmersionFragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseFragment<DB extends ViewDataBinding> extends SimpleImmersionFragment{

    protected CompositeDisposable mCompositeDisposable;
    protected DB binding;
    protected WaitDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false, because the fragment manager adds the returned root to the
        // container.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        initView(savedInstanceState);
        // Called once each time the view is created, after initView, so data loading can use the
        // bound views.
        loadHttpData();
        return binding.getRoot();
    }
    @Override
    public void initImmersionBar(){
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(false);
        mImmersionBar.init();
    }
    protected abstract int getLayout();

    protected abstract void initView(Bundle savedInstanceState);

    protected void loadHttpData() {

    }

    protected void toActivity(Class<? extends Activity> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    public boolean isUiModeDark(Context context) {
        // The mask keeps only the night bits; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // return false.
        int uiMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return uiMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily, and again after onDestroyView has cleared it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    public void startProgressDialog(String msg, boolean canCancel) {
        // The dialog is built once, so only the first call's message and cancel setting take
        // effect.
        if (loadingDialog == null) {
            loadingDialog = WaitDialog.build();
            loadingDialog.withMessage(msg);
            loadingDialog.withCancelable(canCancel);
        }
        loadingDialog.show();
    }

    public void startProgressDialog(boolean canCancel) {
        startProgressDialog("加载中...", canCancel);
    }

    public void stopProgressDialog() {
        Dialog dialog = loadingDialog;
        if (dialog != null) {
            // cancel() keeps the instance for reuse by the next start call.
            dialog.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to the view lifecycle, so subscriptions end when the view is destroyed; a recreated
        // view gets a new container.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }
}
