/*
 * Shows a centred, non-cancelable dialog built from the dialog_up_vip layout, whose two buttons
 * both simply close it. newInstance attaches an empty argument Bundle, and initView wires both
 * buttons to one listener that dispatches on view id.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogUpVipBinding;

public class UpVipDialogFragment extends BasesDialogFragemnt<DialogUpVipBinding> {
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mDialogClick = v -> onButtonClick(v);

    /**
     * Both known ids do the same thing. dismissAllowingStateLoss also works after the host has
     * saved its state. Any other id is ignored.
     */
    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_button:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_ok_button:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    public static UpVipDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        UpVipDialogFragment fragment = new UpVipDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isBottom() {
        return false;
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_up_vip;
    }

    @Override
    protected void initView() {
        // Both buttons share mDialogClick, so behaviour for each is decided in onButtonClick.
        binding.dialogOkButton.setOnClickListener(mDialogClick);
        binding.dialogCancelButton.setOnClickListener(mDialogClick);
    }
}
