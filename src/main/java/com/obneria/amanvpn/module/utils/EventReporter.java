/*
 * Forwards an API call report to ReportMgr, turning the response time in milliseconds into a
 * decimal string.
 */
package com.obneria.amanvpn.module.utils;

import com.obneria.amanvpn.analytics.ReportMgr;

public class EventReporter {

    public static void logEvent(String apiPath, String errorCode, long responseTimeMs, String msg, String lineVersion) {
        ReportMgr.getInstance().reportApiCall(apiPath, errorCode, "" + responseTimeMs, msg, lineVersion);
    }
}
