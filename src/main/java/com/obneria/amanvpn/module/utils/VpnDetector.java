/*
 * Guesses whether a VPN is active by scanning network interfaces for one that is up, has at least
 * one address, and is named ppp0 or contains "tun".
 */
package com.obneria.amanvpn.module.utils;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Enumeration;

public class VpnDetector {
    public static boolean isVpnActive() {
        // Any Throwable is printed and the method returns false.
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces != null) {
                for (NetworkInterface intf : Collections.list(interfaces)) {
                    if (intf.isUp() && intf.getInterfaceAddresses().size() != 0) {
                        if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName()) || intf.getName().contains("tun")) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }
}
