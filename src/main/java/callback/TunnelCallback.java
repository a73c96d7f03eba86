package callback;

import wg.WgTunnel;

/**
 * Result of building a WireGuard tunnel: the tunnel and "success", or null and the reason.
 */
public interface TunnelCallback {
    /**
     * tunnel is null unless result is "success"; otherwise result gives the reason.
     */
    void onResult(WgTunnel tunnel, String result);
}
