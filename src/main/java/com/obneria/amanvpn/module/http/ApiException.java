package com.obneria.amanvpn.module.http;

/**
 * An API failure: a server reply whose code is not a success, or a client error that
 * RxTransformers mapped to one of its codes (1000-1005). getMessage is the raw text, and
 * getDisplayMessage the text meant for the user.
 */
public class ApiException extends RuntimeException {
    private final int code;
    private final String displayMessage;

    public ApiException(int code, String message) {
        // In this form the display text is the raw text itself, such as the server's msg for a
        // non-200 code.
        this(code, message, message);
    }

    public ApiException(int code, String message, String displayMessage) {
        super(message);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }
}
