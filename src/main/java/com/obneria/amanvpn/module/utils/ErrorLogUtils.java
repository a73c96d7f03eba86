/*
 * Appends an entry to the error log kept by ReportMgr for API failures with a network, timeout or
 * SSL code; other codes are ignored.
 */
package com.obneria.amanvpn.module.utils;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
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
            // The stored list is copied into a new list and the new entry appended, then the whole
            // list is saved back.
            if (ObjectUtils.isNotEmpty(ReportMgr.getInstance().getErrorLogs())) {
                errorLogs.addAll(ReportMgr.getInstance().getErrorLogs());
            }
            // The time is stored in whole seconds, so getNowMills() of 12,345 gives 12. The code
            // is stored as a string.
            errorLogs.add(new ErrorLogBean(TimeUtils.getNowMills() / 1000, AppDataUtils.getNetworkType(), e.getCode() + "", api, e.getDisplayMessage()));
            ReportMgr.getInstance().saveErrorLogs(errorLogs);
        }
    }
}
