/*
 * Another completion callback with no arguments, shaped exactly like DoneCallback.
 */
package com.obneria.amanvpn.callback;

public interface SimpleCallback {
    void onDone();
}
