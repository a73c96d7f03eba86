package com.obneria.amanvpn.callback;

/**
 * isNew is an int flag, and onError carries userId and token alongside the error.
 */
public interface ResultCallback {
    void onResult(int isNew, String userId, String token, String email);

    void onError(String errorCode, String msg, String userId, String token);
}
