package wg;

import com.wireguard.config.LineInfo;

import callback.TunnelCallback;

/**
 * Builds the WireGuard tunnel of a line; a line without a server address gives none.
 */
public class TunnelFactory {
    public static void create(LineInfo line, TunnelCallback callback) {
        // A null or empty host reports a null tunnel through the callback instead of throwing, so
        // callers must check for null.
        if (line.getHost() == null || line.getHost().isEmpty()) {
            callback.onResult(null, "no server address");
            return;
        }
        callback.onResult(new WgTunnel(line), "success");
    }
}
