/*
 * Builds its dialog from an AlertDialog with the transparent dialog style, using a bound layout as
 * the content and isCancelable() as the builder's cancel setting. initView runs before the dialog
 * is created. Each onStart makes the window full width and places it at the bottom or centre,
 * according to isBottom(). show() adds the fragment with commitAllowingStateLoss.
 */
package com.obneria.amanvpn.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;

import com.obneria.amanvpn.R;

public abstract class BasesDialogFragemnt<DB extends ViewDataBinding> extends DialogFragment {

    protected DB binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.TransparentDialog);
        // The parent is null because the AlertDialog hosts the view that setView supplies.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), getLayoutId(), null, false);
        builder.setView(binding.getRoot());
        builder.setCancelable(isCancelable());

        // Called after inflation and before create(), so binding is ready but the dialog does not
        // exist yet.
        initView();
        return builder.create();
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
        // Lets show run after state has been saved without throwing; the transaction may then be
        // lost on restore.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 是否在底部显示
     */
    public abstract boolean isBottom();

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied after super.onStart(), and this happens on every start, so
        // the gravity and width are set again each time.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        if (isBottom()) {
            lp.gravity = Gravity.BOTTOM;
        } else {
            lp.gravity = Gravity.CENTER;
        }
        // Only the width is forced; the height keeps its value from the window attributes.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }
}
