package com.obneria.amanvpn;

/**
 * Ids of the binding variables, as setVariable and notifyPropertyChanged use them; 0 (_all) means
 * every property. The bindings' own notifyPropertyChanged calls fix city 4, coupon 6, init 8,
 * listBean 14, orderBean 15, packageBean 16 (item_package and item_guide_package) and share 17.
 */
public class BR {
  /**
   * Bindings match on these numbers, so changing one changes every binding that uses it.
   */
  public static final int _all = 0;

  public static final int aman = 1;

  public static final int app = 2;

  public static final int bean = 3;

  public static final int city = 4;

  public static final int country = 5;

  public static final int coupon = 6;

  public static final int feedback = 7;

  public static final int init = 8;

  /**
   * The ids are not contiguous; nothing here takes 9 to 13.
   */
  public static final int listBean = 14;

  public static final int orderBean = 15;

  public static final int packageBean = 16;

  public static final int share = 17;

  public static final int mine = 18;

  public static final int payModel = 19;

  public static final int rewardInfo = 20;
}
