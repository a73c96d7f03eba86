package com.obneria.amanvpn.base;

/**
 * Envelope of every API reply: {"code": 200, "msg": "...", "data": ...}. Any code other than 200
 * is an error, which RxTransformers turns into an ApiException.
 */
public class BaseResponseBean<T> {
    /**
     * Never null: getMsg falls back to "", so callers can show or join the message without a
     * check.
     */
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public T getData() {
        return data;
    }
}
