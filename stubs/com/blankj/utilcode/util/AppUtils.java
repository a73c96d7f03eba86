// Stand-in for blankj AndroidUtilCode AppUtils under its real name; the work is in d_2.
package com.blankj.utilcode.util;

import android.graphics.drawable.Drawable;

public class AppUtils extends d_2 {
    /**
     * AppInfo: a() icon, b() name, c() package name, g() whether it is a system app.
     */
    public static class AppInfo {
        private final Drawable icon;
        private final String name;
        private final String packageName;
        private final boolean system;

        AppInfo(Drawable icon, String name, String packageName, boolean system) {
            this.icon = icon;
            this.name = name;
            this.packageName = packageName;
            this.system = system;
        }

        public Drawable a() {
            return icon;
        }

        public String b() {
            return name;
        }

        public String c() {
            return packageName;
        }

        public boolean g() {
            return system;
        }
    }
}
