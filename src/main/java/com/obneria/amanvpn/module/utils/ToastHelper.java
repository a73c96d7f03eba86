package com.obneria.amanvpn.module.utils;

import com.blankj.utilcode.util.ToastUtils;
import com.obneria.amanvpn.R;

public class ToastHelper {
    public static void showDarkToastWithIcon(String content) {
        ToastUtils utils = ToastUtils.o();
        utils.q("dark");
        utils.r(R.drawable.ic_succeed);
        utils.u(content);
    }

    public static void showDarkToast(String content) {
        ToastUtils utils = ToastUtils.o();
        utils.q("dark");
        utils.u(content);
    }

    public static void showDarkToastWithAltIcon(String content) {
        ToastUtils utils = ToastUtils.o();
        utils.q("dark");
        utils.r(R.drawable.ic_gou);
        utils.u(content);
    }
}
