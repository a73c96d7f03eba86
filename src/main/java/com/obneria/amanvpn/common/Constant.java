package com.obneria.amanvpn.common;

/**
 * When the list is read back with String.split, the empty piece after the final separator is
 * dropped.
 */
public class Constant {
    /**
     * Separator of the lists stored as one string (trusted Wi-Fi, custom DNS), written after
     * every entry.
     */
    public static final String SPLIT_STR = ",";
}
