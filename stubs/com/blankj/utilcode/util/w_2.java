// Stand-in for blankj AndroidUtilCode ObjectUtils under another build's obfuscated name (w_2): as in w.
package com.blankj.utilcode.util;

public class w_2 extends w {
}
