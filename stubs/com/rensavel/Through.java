// Stand-in for the native "NineVPN" tunnel engine (JNI): it logs in to the line it is given and takes the
// TUN interface, but forwards no packets, so its speed counters stay at 0.
package com.rensavel;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Through {
    /** The engine reports the port it connects on, two above the port the line lists. */
    private static final int PORT_OFFSET = 2;

    private static String line;
    private static String user;
    private static String imei;
    private static String os;
    private static String mac;
    private static int speedLimit;
    private static int tunFd = -1;
    private static String mainTimeId;
    private static String mainTimeDevice;
    private static int networkType;
    private static boolean holdLogins;
    private static int closes;

    /** Only a test calls this: while true, a login gets no answer until its session is closed, then fails. */
    public static synchronized void holdLogins(boolean hold) {
        holdLogins = hold;
        Through.class.notifyAll();
    }

    /** Bandwidth cap level used by the next session. */
    public static synchronized void SpeedLimit(int level) {
        speedLimit = level;
    }

    /**
     * Logs in to the first server of a comma-separated "host:port" list; fails with code 2 when the
     * list holds none.
     */
    public static synchronized InitIP initNineVPN(String username, String password, String deviceImei,
                                                  String osName, String serverList, String deviceMac, InitIP out) {
        int session = closes;
        while (holdLogins && closes == session) {
            try {
                Through.class.wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        if (closes != session) {
            out.errorflag = 3;
            return out;
        }
        String server = null;
        if (serverList != null) {
            for (String entry : serverList.split(",")) {
                if (!entry.trim().isEmpty()) {
                    server = entry.trim();
                    break;
                }
            }
        }
        if (server == null) {
            out.errorflag = 2;
            return out;
        }
        line = serverList;
        user = username;
        imei = deviceImei;
        os = osName;
        mac = deviceMac;
        int colon = server.lastIndexOf(':');
        int port = 0;
        if (colon > 0) {
            try {
                port = Integer.parseInt(server.substring(colon + 1).trim());
            } catch (NumberFormatException e) {
                port = 0;
            }
            server = server.substring(0, colon);
        }
        out.physicsIP = server;
        out.physicsPort = port + PORT_OFFSET;
        out.virtuallp = "172.27.0.2";
        // This stand-in's tunnel ends in this process, so its gateway is this machine.
        out.virtualgw = "127.0.0.1";
        out.errorflag = 1;
        return out;
    }

    /** Takes the TUN interface of the logged-in session. */
    public static synchronized void initVPNhand(int fd) {
        tunFd = fd;
    }

    public static synchronized void CloseNineVPN() {
        line = null;
        tunFd = -1;
        closes++;
        Through.class.notifyAll();
    }

    /** Download rate in bytes/s. */
    public static synchronized int getLoadspeed() {
        return 0;
    }

    /** Upload rate in bytes/s. */
    public static synchronized int getUpspeed() {
        return 0;
    }

    /** MD5 (lower-case hex) of the two values joined. */
    public static SdkKey getMd5(String first, String second, SdkKey out) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((first + second).getBytes(StandardCharsets.UTF_8));
            out.key = String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    public static synchronized void RunMainTime(String id, String device) {
        mainTimeId = id;
        mainTimeDevice = device;
    }

    /** 0 for Wi-Fi, 1 for any other network. */
    public static synchronized void setMobileOrWifi(int type) {
        networkType = type;
    }
}
