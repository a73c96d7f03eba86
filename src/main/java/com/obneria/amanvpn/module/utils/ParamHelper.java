package com.obneria.amanvpn.module.utils;

import android.app.Application;
import android.content.pm.PackageManager;

import com.blankj.utilcode.util.Utils;

/**
 * Values sent with the device parameter upload.
 */
public class ParamHelper {

    /** The installed version name, or "" when the package cannot be read. */
    public static String getAppVersion() {
        Application app = Utils.getApp();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            // versionName is null when the manifest declares none, so both failure paths give an
            // empty string.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
