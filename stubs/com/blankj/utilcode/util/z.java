// Stand-in for the blankj AndroidUtilCode text check called as z.a (its real member is not known; its caller rejects a false answer as "too short").
package com.blankj.utilcode.util;

public class z {
    private static final int MIN_LENGTH = 10;

    /**
     * True when the text, trimmed, has at least MIN_LENGTH characters.
     */
    public static boolean a(CharSequence text) {
        return text != null && text.toString().trim().length() >= MIN_LENGTH;
    }
}
