// Stand-in for blankj AndroidUtilCode ConvertUtils (obfuscated name h_2).
package com.blankj.utilcode.util;

import android.content.res.Resources;

public class h_2 {
    /**
     * bytes2String (default charset); null stays null.
     */
    public static String c(byte[] bytes) {
        return bytes == null ? null : new String(bytes);
    }

    /**
     * dp2px.
     */
    public static int e(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * hexString2Bytes: an odd length gets a leading 0; a non-hex character is an error.
     */
    public static byte[] g(String hexString) {
        if (hexString == null || hexString.trim().isEmpty()) return new byte[0];
        if (hexString.length() % 2 != 0) hexString = "0" + hexString;
        byte[] ret = new byte[hexString.length() / 2];
        for (int i = 0; i < hexString.length(); i += 2) {
            ret[i / 2] = (byte) (hex(hexString.charAt(i)) << 4 | hex(hexString.charAt(i + 1)));
        }
        return ret;
    }

    private static int hex(char c) {
        int v = Character.digit(c, 16);
        if (v < 0) throw new IllegalArgumentException();
        return v;
    }
}
