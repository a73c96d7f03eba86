package com.obneria.amanvpn.callback;

/**
 * The purchase flow's callback: onResult ends it with a code (0 on success) and a message, onError
 * reports each step on the way. Both carry the store's order id and the server's order id.
 */
public interface ResultCallback {
    void onResult(int code, String msg, String storeOrderId, String orderId);

    void onError(String step, String msg, String storeOrderId, String orderId);
}
