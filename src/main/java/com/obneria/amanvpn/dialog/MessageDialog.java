/*
 * Non-cancelable prompt that shows a message supplied by the caller and has two buttons: OK only
 * closes it, and the relabelled cancel button closes it and exits the app. newInstance stores the
 * message under the "string" argument. initView reads it back before setting the texts and
 * listeners.
 */
package com.obneria.amanvpn.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogSpeedPromptBinding;

public class MessageDialog extends BasesDialogFragemnt<DialogSpeedPromptBinding> {
    /**
     * Stays null if the fragment was created without arguments.
     */
    private String message;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener=this::onClick;

    @Override
    protected int getLayoutId() {
        // The disable dialog's view is the speed prompt layout.
        return R.layout.dialog_speed_prompt;
    }
    public static MessageDialog newInstance(String message) {

        Bundle args = new Bundle();
        args.putString("string",message);
        MessageDialog fragment = new  MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @Override
    protected void initView() {
        if (getArguments()!=null){
            message=getArguments().getString("string");
        }
        binding.dialogTitle.setText(message);
        // The cancel button's label is replaced in code, so its text in the layout is never shown.
        binding.dialogCancelButton.setText("Exit App");
        binding.dialogOkButton.setText(R.string.ok);
        // Both buttons share one listener, which tells them apart by view id.
        binding.dialogOkButton.setOnClickListener(clickListener);
        binding.dialogCancelButton.setOnClickListener(clickListener);
    }

    private void onClick(View v) {
        switch (v.getId()){
            // The exit button dismisses the dialog and then exits the app.
            case R.id.dialog_cancel_button:
                dismissAllowingStateLoss();
                AppUtils.exitApp();
                break;
            // OK only dismisses the dialog.
            case R.id.dialog_ok_button:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
