package com.obneria.amanvpn.module.utils;

import com.obneria.amanvpn.analytics.ReportMgr;

public class EventReporter {

    public static void logEvent(String eventCategory, String eventName, long eventParam, String country, String cityName) {
        ReportMgr.getInstance().uploadDeviceInfo(eventCategory, eventName, "" + eventParam, country, cityName);
    }
}
