/*
 * Shows dark-mode toasts through ToastUtils, either text only or with one of two left icons,
 * ic_succeed or ic_gou; each call builds a new ToastUtils instance.
 */
package com.obneria.amanvpn.module.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;

public class ToastHelper {
    public static void showDarkToastWithIcon(String content) {
        ToastUtils utils = ToastUtils.make();
        utils.setMode("dark");
        utils.setLeftIcon(R.drawable.ic_succeed);
        utils.show(content);
    }

    public static void showDarkToast(String content) {
        ToastUtils utils = ToastUtils.make();
        utils.setMode("dark");
        utils.show(content);
    }

    public static void showDarkToastWithAltIcon(String content) {
        ToastUtils utils = ToastUtils.make();
        utils.setMode("dark");
        utils.setLeftIcon(R.drawable.ic_gou);
        utils.show(content);
    }
}
