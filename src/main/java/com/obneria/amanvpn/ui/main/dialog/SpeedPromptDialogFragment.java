/*
 * Shows a centred, non-cancelable dialog that asks the user to confirm switching to the line
 * passed in its arguments. newInstance stores the SpeedLineBean under "bean", and initView reads
 * it back into mLine and wires both buttons to one listener. Confirming posts the line on the
 * "country_line" bus tag, logs an event, then closes the line list screen if needed, the host
 * activity and the dialog. Declining only dismisses.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.bean.SpeedLineBean;
import com.obneria.amanvpn.databinding.DialogSpeedPromptBindingImpl;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.ui.line.activity.LineActivity;

public class SpeedPromptDialogFragment extends BasesDialogFragemnt<DialogSpeedPromptBindingImpl> {
    /**
     * Read from the "bean" argument in initView. It stays null when the fragment has no arguments.
     */
    private SpeedLineBean mLine;
    /**
     * One listener serves both buttons and dispatches on the clicked view's id.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mDialogClick = v -> onButtonClick(v);

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.dialog_cancel_button:
                dismissAllowingStateLoss();
                break;
            case R.id.dialog_ok_button:
                // Subscribers on "country_line" receive the chosen line before any screen is
                // closed.
                BusUtils.post("country_line", mLine);
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "line_city", "", "switch_line");
                // LineActivity stays open when the line type is "all_line". Any other type closes
                // it as well.
                if (!mLine.getType().equals("all_line")) {
                    ActivityUtils.finishActivity(LineActivity.class);
                }
                // The host activity is finished on every confirm. dismissAllowingStateLoss then
                // closes the dialog even if the host has already saved its state.
                getActivity().finish();
                dismissAllowingStateLoss();
                break;
        }
    }

    public static SpeedPromptDialogFragment newInstance(SpeedLineBean bean) {
        Bundle bundle = new Bundle();
        // The bean must be Serializable to travel in the argument Bundle. initView reads it back
        // under the same "bean" key.
        bundle.putSerializable("bean", bean);
        SpeedPromptDialogFragment fragment = new SpeedPromptDialogFragment();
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
        return R.layout.dialog_speed_prompt;
    }

    @Override
    protected void initView() {
        if (ObjectUtils.isNotEmpty(getArguments())) {
            mLine = (SpeedLineBean) getArguments().getSerializable("bean");
        }
        binding.dialogTitle.setText(R.string.tv_switch);
        binding.dialogOkButton.setText(R.string.tv_yes);
        binding.dialogCancelButton.setText(R.string.tv_no);
        binding.dialogCancelButton.setOnClickListener(mDialogClick);
        binding.dialogOkButton.setOnClickListener(mDialogClick);
    }
}
