// Stand-in for blankj AndroidUtilCode LogUtils under another build's obfuscated name (u_2): j as in u.
package com.blankj.utilcode.util;

public class u_2 extends u {
}
