/*
 * Shows a promotion image from an AmanBean in a dialog that is not cancelable. Tapping the image
 * logs an "ad_click" event and closes the dialog; the close icon only closes it. The bean travels
 * in the fragment arguments under "bean", so the dialog is meant to be built through newInstance.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.databinding.DialogAmanBinding;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;
import com.obneria.amanvpn.image.ImageLoader;

/**
 * 广告弹窗
 */
public class AmanDialogFragment extends BasesDialogFragemnt<DialogAmanBinding> {

    private AmanBean mAman;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mDialogClick = v -> onDialogClick(v);

    private void onDialogClick(View v) {
        // Only the image and close views use this listener, so any other id throws.
        switch (v.getId()) {
            case R.id.image_view:
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(), "ad", "", "ad_click");
                // falls through: the dialog closes as well
            case R.id.close_image:
                dismissAllowingStateLoss();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    /**
     * The bean is stored as a Serializable under "bean" so initView can read it back from the
     * arguments.
     */
    public static AmanDialogFragment newInstance(AmanBean item) {
        Bundle args = new Bundle();
        args.putSerializable("bean", item);
        AmanDialogFragment fragment = new AmanDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_aman;
    }

    @Override
    protected void initView() {
        // Without arguments mAman stays null, and the image load below dereferences it, so the
        // dialog depends on being created through newInstance.
        if (getArguments() != null) {
            mAman = (AmanBean) getArguments().getSerializable("bean");
        }
        binding.setAman(mAman);
        ImageLoader.loadUrl(binding.imageView, mAman.getImg());
        binding.imageView.setOnClickListener(mDialogClick);
        binding.closeImage.setOnClickListener(mDialogClick);
    }

    @Override
    public boolean isBottom() {
        // Returning false places the dialog elsewhere than the bottom position that
        // ShareDialogFragment asks for by returning true.
        return false;
    }

    @Override
    public boolean isCancelable() {
        // Back and outside taps are disabled, so only the image or close icon dismisses it.
        return false;
    }
}
