package com.obneria.amanvpn.ui.start.dialog;

import com.blankj.utilcode.util.AppUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.databinding.DialogAreaTipBinding;

/**
 * Region block shown by the start screen: the service is not available here. It cannot be
 * dismissed; its button closes the app.
 */
public class AreaTipDialog extends BaseDialogFragemnt<DialogAreaTipBinding> {

    public static AreaTipDialog newInstance() {
        return new AreaTipDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_area_tip;
    }

    @Override
    protected void initView() {
        binding.confirmButton.setOnClickListener(v -> {
            // Allowing state loss avoids a throw if the host's state is already saved. Then the
            // whole app exits.
            dismissAllowingStateLoss();
            AppUtils.exitApp();
        });
    }

    @Override
    public boolean isCancelable() {
        // Anyone who asks this getter is told the dialog cannot be cancelled.
        return false;
    }
}
