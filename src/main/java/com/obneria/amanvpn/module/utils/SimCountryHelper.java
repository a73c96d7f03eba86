/*
 * Returns the SIM's country ISO code in upper case, or an empty string when the telephony service
 * is unavailable.
 */
package com.obneria.amanvpn.module.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.blankj.utilcode.util.Utils;

public class SimCountryHelper {

    public static String getSimCountryCode() {
        TelephonyManager telephonyManager = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            return telephonyManager.getSimCountryIso().toUpperCase();
        }
        return "";
    }
}
