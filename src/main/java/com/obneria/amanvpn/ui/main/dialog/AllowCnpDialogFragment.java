/*
 * Shows a dialog with the icon for the current language whose only way out is tapping its label,
 * which posts true on the "allow_cnp" bus and closes the dialog.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BusUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogAllowCnpBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.image.ImageLoader;

public class AllowCnpDialogFragment extends BaseDialogFragemnt<DialogAllowCnpBinding> {

    private void onConfirmClick(View v){
        // The event is posted before the dismiss, so listeners get it even if closing comes after
        // the state is saved.
        BusUtils.post("allow_cnp", true);
        dismissAllowingStateLoss();
    }

    public static AllowCnpDialogFragment newInstance() {
        Bundle args = new Bundle();
        AllowCnpDialogFragment fragment = new AllowCnpDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_allow_cnp;
    }

    @Override
    protected void initView() {
        ImageLoader.loadResource(binding.iconImage, AppDataUtils.getLanguageIconRes());
        binding.labelText.setOnClickListener(v -> onConfirmClick(v));
    }

    @Override
    public boolean isCancelable() {
        // With back and outside taps disabled, the label is the only way to close the dialog.
        return false;
    }
}
