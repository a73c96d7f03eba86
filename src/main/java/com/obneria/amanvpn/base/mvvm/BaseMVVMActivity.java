/*
 * Base activity that pairs a data-binding layout with a view model. onCreate inflates the layout
 * from getContentViewLayoutID and sets a dark status-bar font. It then creates the view model and
 * calls its onCreate, and only then calls initView, so subclasses can use both binding and
 * viewModel there. A touch-down outside a focused EditText hides the soft keyboard, and onDestroy
 * disposes compositeDisposable when it is set.
 */
package com.obneria.amanvpn.base.mvvm;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseMVVMActivity<T extends MvvmViewModel, DB extends ViewDataBinding>
        extends AppCompatActivity {
    /**
     * Stays null unless a subclass creates it; onDestroy disposes it only when it is non-null.
     */
    protected CompositeDisposable         compositeDisposable;//主要用来管理订阅，防止内存泄漏


    protected T viewModel;
    protected DB binding;

    //设置viewmodel
    protected abstract T createViewModel();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The keyboard check runs only on ACTION_DOWN, so each gesture is tested once, at its
        // start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        // The event is passed on whether or not the keyboard was hidden, so the tapped view still
        // receives it.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside the
     * rectangle it occupies in the window. The comparisons are strict, so a touch exactly on an
     * edge counts as outside. Example: for a 300x50 field at (100, 200), a tap at (150, 220) keeps
     * the keyboard and a tap at (50, 220) hides it.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    //设置布局
    protected abstract int getContentViewLayoutID();

    //数据初始化
    protected abstract void initView(Bundle savedInstanceState);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //注意，dataBinding的设置contentView方式和其他不一样
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();


        //创建viewmodel
        viewModel = createViewModel();
        viewModel.onCreate();

        //初始化数据
        initView(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (binding != null) {

            binding.C();
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();//当Activity销毁的时候，记得把订阅解除
        }
    }

}
