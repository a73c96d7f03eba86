package com.wireguard.config;

/**
 * The line a WireGuard tunnel is built for: its name and its server address.
 */
public class LineInfo {
    private final String name;
    private final String host;
    /**
     * The port is kept as the string it was given.
     */
    private final String port;

    /**
     * All three values are stored as given, and none is checked.
     */
    public LineInfo(String name, String host, String port) {
        this.name = name;
        this.host = host;
        this.port = port;
    }

    public String getName() {
        return name;
    }

    public String getHost() {
        return host;
    }

    public String getPort() {
        return port;
    }
}
