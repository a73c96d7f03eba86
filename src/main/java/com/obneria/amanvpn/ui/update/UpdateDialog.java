/*
 * Shows an app update prompt built from a CheckAppBean that newInstance puts into the fragment
 * arguments. initView reads the bean back, shows the cancel button and its divider only when the
 * force flag is the string "false", and fills in the content and version text. Both buttons share
 * one click listener: update reports the choice and opens the store detail page for the app's
 * package, while cancel reports the choice, posts on the no_update_app bus and dismisses the
 * dialog.
 */
package com.obneria.amanvpn.ui.update;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.obneria.amanvpn.base.BaseDialogFragemnt;
import com.obneria.amanvpn.bean.CheckAppBean;
import com.obneria.amanvpn.databinding.DialogAppUpdateBinding;
import com.obneria.amanvpn.common.GoCode;
import com.obneria.amanvpn.common.LiveDataBus;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.module.utils.FirebaseEventLogger;

import com.obneria.amanvpn.R;

public class UpdateDialog extends BaseDialogFragemnt<DialogAppUpdateBinding> {

    private CheckAppBean appBean;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onViewClick;

    /**
     * Both buttons report to ReportMgr and log an analytics event against the top activity before
     * acting. Update does not dismiss, so the dialog is still showing when the user returns from
     * the store.
     */
    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_update:
                ReportMgr.getInstance().reportInstallOperate("update_submit","","");
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(),"click_visitor","UpdateAPPYes","update_submit");
                GoCode.launchAppDetail(getActivity(),"com.obneria.amanvpn");
                break;
            case R.id.btn_cancel:
                ReportMgr.getInstance().reportInstallOperate("update_cancel","","");
                FirebaseEventLogger.logEvent2(ActivityUtils.getTopActivity(),"click_visitor","UpdateAPPNo","update_cancel");
                // The older start screen goes on to login on this key.
                LiveDataBus.get().with("no_update_app").postValue("update");
                dismissAllowingStateLoss();
                break;
            default:
                // Only btn_update and btn_cancel are given this listener in initView, so any other
                // id means the listener was attached to an unexpected view.
                throw new IllegalStateException("Unexpected value: " + view.getId());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_app_update;
    }

    @Override
    protected void initView() {
        // Relies on the bean that newInstance stored under "bean"; a dialog created without
        // newInstance has no arguments to read.
        appBean = (CheckAppBean) getArguments().getSerializable("bean");
        // Compares against the exact string "false"; for any other value the two views keep the
        // visibility set in the layout.
        if (appBean.getForce().equals("false")){
            binding.btnCancel.setVisibility(View.VISIBLE);
            binding.divider.setVisibility(View.VISIBLE);
        }
        binding.tvContent.setText(appBean.getContent());
        binding.tvVersion.setText("V "+appBean.getVersionShow());
        binding.btnCancel.setOnClickListener(clickListener);
        binding.btnUpdate.setOnClickListener(clickListener);
    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * The bean is serialized into the arguments so it is kept when the fragment is recreated and
     * read back in initView.
     */
    public static UpdateDialog newInstance(CheckAppBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        UpdateDialog fragment = new UpdateDialog();
        fragment.setArguments(args);
        return fragment;
    }
}
