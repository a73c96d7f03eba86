// Stand-in for the outside com.hqy.libs library: the proxy state enum, with the constants its callers use.
package com.hqy.libs;

public enum ProxyState {
    CONNECTING,
    CONNECTED,
    DISCONNECTING,
    DISCONNECTED,
    INVALID
}
