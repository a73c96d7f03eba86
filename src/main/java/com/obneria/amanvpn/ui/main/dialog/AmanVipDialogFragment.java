/*
 * Shows a promotional dialog built from an AmanBean handed in through its arguments, loading the
 * bean's image into the main view. Tapping the image logs an "ad_click" event, opens
 * MemberActivity and closes the dialog, while the close icon only closes it. Instances should come
 * from newInstance, because initView reads the bean from the "bean" argument and uses it straight
 * away. The dialog reports itself as not cancelable.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.obneria.amanvpn.R;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.bean.AmanBean;
import com.obneria.amanvpn.databinding.DialogAmanBinding;
import com.obneria.amanvpn.ui.member.activity.MemberActivity;
import com.obneria.amanvpn.image.ImageLoader;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;

public class AmanVipDialogFragment extends BasesDialogFragemnt<DialogAmanBinding> {

    private AmanBean mAman;

    /**
     * One shared listener serves both clickable views and dispatches on the view id in
     * handleClick.
     */
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener mDialogClick = view -> handleClick(view);

    private void handleClick(View v) {
        switch (v.getId()){
            case R.id.image_view:
                FirebaseEventLogger.logEvent2(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "ad", "", "ad_click");
                MemberActivity.start(getActivity());
                // Dismissing with state loss allowed lets the dialog close even after its host has
                // saved state, such as right after the new activity starts.
                dismissAllowingStateLoss();
                break;
            case R.id.close_image:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the bean as a Serializable so it survives fragment recreation with the arguments.
     */
    public static AmanVipDialogFragment newInstance(AmanBean mAman) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("bean", mAman);
        AmanVipDialogFragment fragment = new AmanVipDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_aman;
    }

    @Override
    protected void initView() {
        // Without arguments mAman stays null, and the next lines dereference it, so the
        // newInstance path is required.
        if (getArguments() != null) mAman = (AmanBean) getArguments().getSerializable("bean");
        binding.setAman(mAman);
        ImageLoader.loadUrl(binding.imageView, mAman.getImg());

        binding.imageView.setOnClickListener(mDialogClick);
        binding.closeImage.setOnClickListener(mDialogClick);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    @Override
    public boolean isBottom() {
        return false;
    }
}
