// Stand-in for blankj AndroidUtilCode GsonUtils under an older build's obfuscated name (m): i = toJson as in o.
package com.blankj.utilcode.util;

public class m extends o {
}
