package com.rensavel.turtle;

import com.hqy.libs.ProxyState;

/**
 * Receives every state change of the proxy on the main thread.
 */
public interface TurListener {

    /**
     * The state and its error arrive together in one call.
     */
    void proxyState(ProxyState state, TurError error);
}
