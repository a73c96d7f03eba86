// Stand-in for blankj AndroidUtilCode UtilsBridge under another build's obfuscated name (m0_2): c/d as in m0.
package com.blankj.utilcode.util;

public class m0_2 extends m0 {
}
