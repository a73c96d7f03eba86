/*
 * Base class for activities built on data binding. onCreate sets the subclass layout as the
 * binding, applies a dark status-bar font, attaches the language context, and calls initView last,
 * so initView can use binding. A down-touch outside a focused EditText hides the soft keyboard.
 * Subclasses also get WebView back handling, a lazily created disposable container that is
 * disposed in onDestroy, and one reusable wait dialog.
 */
package com.obneria.amanvpn.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.LanguageUtils;
import com.obneria.amanvpn.view.WaitDialog;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity {
    protected BaseActivity mActivity;
    protected Context mContext;
    protected CompositeDisposable mCompositeDisposable;
    protected DB binding;
    protected WaitDialog loadingDialog;

    protected abstract int getContentViewLayoutID();

    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mContext = this;
        mActivity = this;
        // binding is assigned here, before initView runs, so subclasses can use it inside
        // initView.
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());
        ImmersionBar immersionBar = ImmersionBar.with(this);
        /*初始化沉浸栏（状态栏和导航栏）的相关操作*/
        immersionBar.statusBarDarkFont(true, 0.2f);
        immersionBar.init();
        LanguageUtils.attachBaseContext(mContext);
        this.initView(bundle);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mContext = this;
        mActivity = this;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isShouldHideKeyboard(currentFocus, motionEvent)) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window bounds. Example: an EditText at left 100 with width 200 covers x from 100 to 300, so
     * a touch at x 350 hides the keyboard.
     */
    private boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        if (view != null && (view instanceof EditText)) {
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(motionEvent.getX() > left && motionEvent.getX() < view.getWidth() + left && motionEvent.getY() > top && motionEvent.getY() < view.getHeight() + top);
        }
        return false;
    }

    /**
     * Goes back in the WebView's history when it can, and otherwise closes the activity.
     */
    protected void setWebBack(WebView webView) {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    protected Context getContext() {
        return this.mContext;
    }

    public void addDisposable(Disposable disposable) {
        // Created on first use, so activities that never add a disposable never allocate one.
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    public void startProgressDialog(String message, boolean cancelable) {
        // The dialog is built once, so the message and cancelable values from the first call stay
        // in force for later calls.
        if (this.loadingDialog == null) {
            this.loadingDialog = WaitDialog.build();
            this.loadingDialog.withMessage(message);
            this.loadingDialog.withCancelable(cancelable);
        }
        this.loadingDialog.show();
    }

    public void startProgressDialog(boolean cancelable) {
        startProgressDialog("Loading...", cancelable);
    }

    public void stopProgressDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            // cancel() hides the dialog but keeps the instance, so the next start call reuses it.
            dialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.mCompositeDisposable != null) {
            // The field is not cleared, and a disposed CompositeDisposable disposes anything added
            // to it later.
            this.mCompositeDisposable.dispose();
        }
    }
}
