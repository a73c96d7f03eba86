/*
 * Shows the share targets from AppDataUtils in a three-column grid in a bottom dialog that is not
 * cancelable. Tapping a target hands its platform and platformActionListener to ShareDispatcher.
 * The listener reports "<platform name>_Success" or "_Error" to ReportMgr and shows a toast;
 * success also closes the dialog, and a cancel only shows a toast. The empty text view is the
 * other way to close it.
 */
package com.obneria.amanvpn.ui.main.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obneria.amanvpn.R;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.base.BasesDialogFragemnt;
import com.obneria.amanvpn.bean.ShareBean;
import com.obneria.amanvpn.databinding.DialogShareBinding;
import com.obneria.amanvpn.module.utils.AppDataUtils;
import com.obneria.amanvpn.module.utils.ToastHelper;
import com.obneria.amanvpn.share.ShareDispatcher;
import com.obneria.amanvpn.ui.main.adapter.ShareAdapter;

import java.util.HashMap;

/**
 * 分享-弹窗
 */
public class ShareDialogFragment extends BasesDialogFragemnt<DialogShareBinding> {

    public static ShareDialogFragment newInstance() {
        Bundle args = new Bundle();
        ShareDialogFragment fragment = new ShareDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The click handler for the empty text view, which only closes the dialog.
     */
    private void onClick(View v) {
        dismissAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share;
    }

    /**
     * The share SDK may call back on another thread, so the UI work is posted to the main thread.
     * Each handler catches every exception so a failed toast cannot crash the app.
     */
    private PlatformActionListener platformActionListener = new PlatformActionListener() {
        // Runs on the main thread from onComplete; the report name is the platform name plus
        // "_Success", and the dialog closes only after the toast is shown.
        private void shareSuccess(Platform channel) {
            try {
                LogUtils.d("分享成功");
                ReportMgr.getInstance().reportOperate(channel.getName() + "_Success");
                String shareSuccess = getActivity().getResources().getString(R.string.share_success);
                ToastHelper.showDarkToastWithAltIcon(shareSuccess);
                dismissAllowingStateLoss();
            } catch (Throwable throwable) {
                LogUtils.d(" ShareTypeManager  onComplete===> " + throwable);
            }
        }

        @Override
        public void onCancel(final Platform channel, int action) {
            try {
                ToastHelper.showDarkToastWithIcon("Cancel Share");
            } catch (Throwable throwable) {
                LogUtils.d(" ShareTypeManager  onCancel===> " + throwable);
            }
        }

        @Override
        public void onComplete(final Platform channel, int action, HashMap<String, Object> result) {
            // Posted to the main thread, not through getActivity: the dialog may be gone by the time
            // the callback arrives.
            ThreadUtils.runOnUiThread(() -> shareSuccess(channel));
        }

        @Override
        public void onError(final Platform channel, int action, Throwable throwable) {
            // The stack trace is printed on the callback's own thread, then the report and toast
            // are posted to the main thread.
            throwable.printStackTrace();
            ThreadUtils.runOnUiThread(() -> {
                try {
                    ReportMgr.getInstance().reportOperate(channel.getName() + "_Error");
                    ToastHelper.showDarkToastWithIcon(throwable.getMessage());
                    LogUtils.d("错误信息", throwable.getMessage());
                } catch (Throwable e) {
                    LogUtils.d(" ShareTypeManager  onError===> " + e);
                }
            });
        }
    };

    /**
     * The item is read from the captured ShareAdapter instead of the generic adapter argument, so
     * it is already typed as a ShareBean.
     */
    private void onShareItemClick(ShareAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ShareBean bean = adapter.getItem(position);
        new ShareDispatcher(getActivity(), bean.getPlatform(), platformActionListener).share();
    }

    @Override
    protected void initView() {
        binding.emptyText.setOnClickListener(v -> onClick(v));
        ShareAdapter shareAdapter = new ShareAdapter(AppDataUtils.getShareItems(getActivity()));
        // Three columns, so targets fill rows left to right, three per row.
        binding.listView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        binding.listView.setAdapter(shareAdapter);
        shareAdapter.setOnItemClickListener((adapter, view, position) -> onShareItemClick(shareAdapter, adapter, view, position));
    }

    @Override
    public boolean isBottom() {
        // Returning true asks for the bottom dialog position, unlike AmanDialogFragment.
        return true;
    }

    @Override
    public boolean isCancelable() {
        // Back and outside taps are disabled; a successful share or the empty text view closes the
        // dialog.
        return false;
    }

}
