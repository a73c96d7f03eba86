// Stand-in for the WireGuard Android backend's Tunnel (native engine, not rebuilt): a named tunnel
// and its state.
package com.wireguard.android.backend;

public interface Tunnel {
    String getName();

    void onStateChange(State newState);

    enum State {
        DOWN,
        TOGGLE,
        UP;

        public static State of(boolean running) {
            return running ? UP : DOWN;
        }
    }
}
