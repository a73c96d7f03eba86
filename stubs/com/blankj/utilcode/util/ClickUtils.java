// Stand-in for blankj AndroidUtilCode ClickUtils under its real name: b(view, duration) as in i_2.
package com.blankj.utilcode.util;

public class ClickUtils extends i_2 {
}
