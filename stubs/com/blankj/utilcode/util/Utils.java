// Stand-in for blankj AndroidUtilCode Utils under its real name: getApp().
package com.blankj.utilcode.util;

import android.app.Application;

public class Utils extends j0 {
    public static Application getApp() {
        return a();
    }
}
