package com.obneria.amanvpn.module.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.j0;

public class SimCountryHelper {

    public static String getSimCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) j0.a().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getSimCountryIso().toUpperCase();
        }
        return "";
    }
}
