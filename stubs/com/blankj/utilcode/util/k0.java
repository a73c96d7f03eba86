// Stand-in for a blankj AndroidUtilCode main-thread helper under an older build's obfuscated name (k0): d = runOnUiThreadDelayed.
package com.blankj.utilcode.util;

public class k0 extends m0 {
}
