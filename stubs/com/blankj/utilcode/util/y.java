// Stand-in for blankj AndroidUtilCode ProcessUtils (obfuscated name y).
package com.blankj.utilcode.util;

import android.app.Application;

public class y {
    /**
     * isMainProcess: the process name is the package name (or unknown).
     */
    public static boolean e() {
        String name = Application.getProcessName();
        return name == null || name.equals(j0.a().getPackageName());
    }
}
