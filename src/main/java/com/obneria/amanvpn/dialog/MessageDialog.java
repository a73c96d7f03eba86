package com.obneria.amanvpn.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.MessageDialogBinding;

/**
 * Non-bottom message dialog that cannot be cancelled; its text comes from the "string" argument.
 */
public class MessageDialog extends BasesDialogFragemnt<MessageDialogBinding> {
    private String message;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener=this::onClick;

    @Override
    protected int getLayoutId() {
        return R.layout.message_dialog;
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
            // When there are no arguments, message stays null.
            message=getArguments().getString("string");
        }
        binding.messageText.setText(message);
        binding.exitButton.setText("Exit App");
        binding.confirmButton.setText(R.string.ok);
        binding.confirmButton.setOnClickListener(clickListener);
        binding.exitButton.setOnClickListener(clickListener);
    }

    private void onClick(View v) {
        switch (v.getId()){
            // The exit button (title_text) dismisses the dialog and then exits the app.
            case R.id.title_text:
                dismissAllowingStateLoss();
                AppUtils.a();
                break;
            // OK only dismisses the dialog.
            case R.id.confirm_button:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public boolean isCancelable() {
        return false;
    }
}
