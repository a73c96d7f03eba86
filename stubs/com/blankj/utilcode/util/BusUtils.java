// Stand-in for blankj AndroidUtilCode BusUtils under its real name; the work (and @Bus) is in f_2.
package com.blankj.utilcode.util;

public class BusUtils extends f_2 {
}
