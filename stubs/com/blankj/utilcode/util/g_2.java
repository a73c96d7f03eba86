// Stand-in for blankj AndroidUtilCode ClipboardUtils (obfuscated name g_2).
package com.blankj.utilcode.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class g_2 {
    /**
     * copyText.
     */
    public static void a(CharSequence text) {
        ClipboardManager cm = (ClipboardManager) j0.a().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(j0.a().getPackageName(), text));
    }
}
