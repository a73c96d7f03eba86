package com.obneria.amanvpn.module.utils;

import com.blankj.utilcode.util.i0;
import com.blankj.utilcode.util.w;
import com.obneria.amanvpn.analytics.ReportMgr;
import com.obneria.amanvpn.bean.ErrorLogBean;
import com.obneria.amanvpn.module.http.ApiException;
import com.obneria.amanvpn.module.http.RxTransformers;

import java.util.ArrayList;
import java.util.List;

public class ErrorLogUtils {
    public static void recordApiError(ApiException e, String api) {
        if (e.getCode() == RxTransformers.NETWORK_ERROR || e.getCode() == RxTransformers.TIMEOUT_ERROR
                || e.getCode() == RxTransformers.SSL_ERROR) {
            //保存错误日志
            List<ErrorLogBean> errorLogs = new ArrayList<>();
            if (w.f(ReportMgr.getInstance().getErrorLogs())) {
                errorLogs.addAll(ReportMgr.getInstance().getErrorLogs());
            }
            errorLogs.add(new ErrorLogBean(i0.b() / 1000, AppDataUtils.getNetworkType(), e.getCode() + "", api, e.getDisplayMessage()));
            ReportMgr.getInstance().saveErrorLogs(errorLogs);
        }
    }
}
