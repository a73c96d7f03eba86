/*
 * Each address, route, DNS and per-app call appends one readable line to calls and returns the
 * real builder. establish creates a temp file, opens it read-write and records the descriptor in
 * tuns. Both lists are static and never cleared here, so they collect across builders and tests.
 */
package com.obneria.amanvpn;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** VpnService.Builder in the host: records the settings; establish() hands a temp file as the TUN interface. */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    public static final List<String> calls = new ArrayList<>();
    /** Each TUN interface handed out, in order. */
    public static final List<ParcelFileDescriptor> tuns = new ArrayList<>();

    @RealObject
    private VpnService.Builder realBuilder;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefix) {
        return record("address " + address + "/" + prefix);
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefix) {
        return record("route " + address + "/" + prefix);
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return record("dns " + address);
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String pkg) {
        return record("allowed " + pkg);
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String pkg) {
        return record("disallowed " + pkg);
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        File tun = File.createTempFile("tun", null);
        // Only the file is removed, when the JVM exits. The descriptor stays open and is kept in
        // tuns.
        tun.deleteOnExit();
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(tun, ParcelFileDescriptor.MODE_READ_WRITE);
        tuns.add(fd);
        return fd;
    }

    private VpnService.Builder record(String call) {
        calls.add(call);
        // Returns the same real builder, not a new one, so chained calls keep working on one
        // object.
        return realBuilder;
    }
}
