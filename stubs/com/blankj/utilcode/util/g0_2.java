// Stand-in for blankj AndroidUtilCode ThreadUtils under another build's obfuscated name (g0_2): h/i as in g0.
package com.blankj.utilcode.util;

public class g0_2 extends g0 {
}
