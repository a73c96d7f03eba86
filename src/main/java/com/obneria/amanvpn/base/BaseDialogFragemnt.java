/*
 * Shows a bound layout as a full-screen dialog with a transparent background and no window
 * padding. onCreateView applies isCancelable() to both touch-outside and cancel behaviour. When
 * the dialog is not cancelable, this fragment also becomes the key listener, so Back is consumed.
 * initView runs after the binding and window setup are done. show() adds the fragment with
 * commitAllowingStateLoss.
 */
package com.obneria.amanvpn.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.obneria.amanvpn.R;

public abstract class BaseDialogFragemnt<DB extends ViewDataBinding> extends DialogFragment implements DialogInterface.OnKeyListener{

    protected DB binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,getLayoutId(), container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);     // 设置背景色

        window.getDecorView().setPadding(0, 0, 0, 0);//这里指window对于dialog会有默认padding

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Both sizes are set to MATCH_PARENT so that the layout fills the screen rather than the
        // default dialog width.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

        getDialog().setCanceledOnTouchOutside(isCancelable());
        getDialog().setCancelable(isCancelable());
        // The listener is attached only when the dialog is not cancelable, so cancelable dialogs
        // keep normal Back handling.
        if(!isCancelable())
            getDialog().setOnKeyListener(this);


        // Runs after binding is inflated, so subclasses can access its views.
        initView();

        return binding.getRoot();
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void initView();

    /**
     * 控制 Dialog 消失流程操作的变量
     */
    @Override
    public abstract boolean isCancelable();

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // Allows a show after state has been saved without throwing, at the cost that the
        // transaction may be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true for Back consumes both its down and up events; every other key passes
        // through.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }


}
