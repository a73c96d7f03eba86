/*
 * Shows a caller-supplied message in a dialog that back presses and outside taps cannot close,
 * with one control to close it. newInstance stores the text under the "string" argument key.
 * initView reads it back from that key into moreUserIn and makes twoTextIn1 dismiss the dialog.
 */
package com.obneria.amanvpn.dialog.feedback;

import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogGooglePlayErrorBinding;

/**
 * 消息弹窗
 */
public class MessageDialog extends BaseDialogFragemnt<DialogGooglePlayErrorBinding> {
    @Override
    public boolean isCancelable() {
        return false;
    }

    private String message;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_google_play_error;
    }

    @Override
    protected void initView() {
        // Without arguments, message stays null and the text view receives null, which a TextView
        // displays as empty.
        if (getArguments() != null) {
            message = getArguments().getString("string");
        }
        binding.moreUserIn.setText(message);
        binding.twoTextIn1.setOnClickListener(this::onCloseClick);
    }


    /**
     * 关闭页面
     */
    private void onCloseClick(View v) {
        dismissAllowingStateLoss();
    }

    public static MessageDialog newInstance(String message) {
        MessageDialog fragment = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("string", message);
        fragment.setArguments(args);
        return fragment;
    }
}
