// Stand-in for blankj AndroidUtilCode StringUtils (obfuscated name f0).
package com.blankj.utilcode.util;

public class f0 {
    /**
     * getString(resId).
     */
    public static String c(int resId) {
        return j0.a().getString(resId);
    }
}
