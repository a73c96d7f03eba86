// Stand-in for the native engine's login result (filled by Through.initNineVPN).
package com.rensavel;

public class InitIP {
    int errorflag;
    String virtuallp;
    String virtualgw;
    String physicsIP;
    int physicsPort;

    /** 1 on success, otherwise the failure code. */
    public int getErrorflag() {
        return errorflag;
    }

    /** The tunnel's own IPv4 address. */
    public String getVirtuallp() {
        return virtuallp;
    }

    /** The tunnel's gateway, target of the heartbeat. */
    public String getVirtualgw() {
        return virtualgw;
    }

    /** The server logged in to. */
    public String getPhysicsIP() {
        return physicsIP;
    }

    public int getPhysicsPort() {
        return physicsPort;
    }
}
