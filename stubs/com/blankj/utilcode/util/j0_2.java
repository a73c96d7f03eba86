// Stand-in for blankj AndroidUtilCode Utils under another build's obfuscated name (j0_2): a() = getApp.
package com.blankj.utilcode.util;

public class j0_2 extends j0 {
}
