/*
 * Value object holding a status code and message, plus the remote IP and port on a successful
 * connect; listeners receive one with every state change.
 */
package com.rensavel.turtle;

public class TurError {

    private Integer code;
    private String msg = "";
    private String ip = "";
    private int port;

    /**
     * Code 0 with "ok" marks no error; TurVpnImpl sends this form with CONNECTING and
     * DISCONNECTING.
     */
    public TurError() {
        code = 0;
        msg = "ok";
    }

    public TurError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public TurError(int code, String msg, String ip, int port) {
        this.code = code;
        this.msg = msg;
        this.ip = ip;
        this.port = port;
    }

    public Integer getCode() {
        return code;
    }

    public String getIp() {
        // The four-argument constructor can store null, so the getter maps it to an empty string.
        return ip == null ? "" : ip;
    }

    public String getMsg() {
        return msg;
    }

    public int getPort() {
        return port;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setIp(String ip) {
        if (ip == null) {
            ip = "";
        }
        this.ip = ip;
    }

    public void setMsg(String msg) {
        if (msg == null) {
            msg = "";
        }
        this.msg = msg;
    }

    public void setPort(int port) {
        this.port = port;
    }
}
