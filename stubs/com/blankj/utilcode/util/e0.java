// Stand-in for a blankj AndroidUtilCode main-thread helper under an older build's obfuscated name (e0): i = runOnUiThreadDelayed.
package com.blankj.utilcode.util;

public class e0 extends g0 {
}
