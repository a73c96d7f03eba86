package com.rensavel.turtle;

/**
 * Tunnel kind; the service supports VPN_NINEVPN_MODE only.
 */
public enum TurConnectMode {
    /**
     * One of the values held in ProxyConfig.mode for a connect.
     */
    VPN_NORMAL_MODE,
    VPN_NINEVPN_MODE
}
