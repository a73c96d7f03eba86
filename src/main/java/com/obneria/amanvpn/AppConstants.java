/*
 * Holds a single public boxed Boolean constant whose value is true.
 */
package com.obneria.amanvpn;

@SuppressWarnings("unused")
public final class AppConstants {
    public static final Boolean TRUE_VALUE = true;
}
