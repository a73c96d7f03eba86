/*
 * Callback with no arguments and no result, used only to signal completion.
 */
package com.obneria.amanvpn.callback;

public interface DoneCallback {
    void onDone();
}
