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
        // binding is assigned before initView runs, so it is not null there.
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
        // Checked only on touch down, so the keyboard is hidden at most once per gesture.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            if (isShouldHideKeyboard(currentFocus, motionEvent)) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(currentFocus.getWindowToken(), 2);
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(motionEvent);
    }

    private boolean isShouldHideKeyboard(View view, MotionEvent motionEvent) {
        // No focus, or focus on anything other than an EditText, never hides the keyboard.
        if (view != null && (view instanceof EditText)) {
            int[] iArr = new int[2];
            view.getLocationInWindow(iArr);
            int i = iArr[0];
            int i2 = iArr[1];
            // Edges are exclusive: a touch exactly on the border counts as outside and hides the
            // keyboard.
            return !(motionEvent.getX() > ((float) i) && motionEvent.getX() < ((float) (view.getWidth() + i)) && motionEvent.getY() > ((float) i2) && motionEvent.getY() < ((float) (view.getHeight() + i2)));
        }
        return false;
    }

    protected void setWebBack(WebView webView) {
        // Steps back through page history first; finishes only when there is none or the view is
        // null.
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
        if (this.mCompositeDisposable == null) {
            this.mCompositeDisposable = new CompositeDisposable();
        }
        this.mCompositeDisposable.add(disposable);
    }

    public void startProgressDialog(String str, boolean z) {
        // The dialog is built once; message and cancelable from later calls are ignored while it
        // is reused.
        if (this.loadingDialog == null) {
            WaitDialog p0 = WaitDialog.build();
            p0.withMessage(str);
            p0.withCancelable(z);
            this.loadingDialog = p0;
        }
        this.loadingDialog.show();
    }

    public void startProgressDialog(boolean cancelable) {
        startProgressDialog("Loading...", cancelable);
    }

    public void stopProgressDialog() {
        Dialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CompositeDisposable disposables = this.mCompositeDisposable;
        // Skipped when nothing was ever added, since the container is only created on first
        // addDisposable.
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
