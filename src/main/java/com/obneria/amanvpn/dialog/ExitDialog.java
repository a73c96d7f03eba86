/*
 * Confirmation dialog whose single confirm button closes the hosting activity and then dismisses
 * itself.
 */
package com.obneria.amanvpn.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogLineUpdateBinding;

import org.jetbrains.annotations.NotNull;

public class ExitDialog extends BaseDialogFragemnt<DialogLineUpdateBinding> {
    /**
     * Shared click listener; in initView only confirm_button is given it.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener=this::onClick;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_line_update;
    }
    public static ExitDialog newInstance() {
        Bundle args = new Bundle();
        ExitDialog fragment = new  ExitDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        binding.confirmButton.setOnClickListener(clickListener);
    }

    private void onClick(@NotNull View v) {
        switch (v.getId()){
            case R.id.confirm_button:
                // The activity is finished first, and the dialog is dismissed in the same click.
                getActivity().finish();
                dismissAllowingStateLoss();
                break;
            default:
                // Any other view id reaching this listener throws, so a new button needs its own
                // case before it is given this listener.
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
